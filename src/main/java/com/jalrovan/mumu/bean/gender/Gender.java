package com.jalrovan.mumu.bean.gender;

/**
 * the gender type
 */
public enum Gender {
	/**
	 * Three constants; code that stores gender as an int must keep this declaration order stable.
	 */
	Man,Woman,EnumSex;
}
