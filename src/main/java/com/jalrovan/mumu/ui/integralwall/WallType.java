/*
 * The two kinds of credit wall; Send_Girl_Friend changes the screen title and shows the friend
 * count.
 */
package com.jalrovan.mumu.ui.integralwall;

public enum WallType {Send_Girl_Friend, Self_Play;}
