package com.jalrovan.mumu.module.msgview.chatview.smiley;

/**
 * The emoji parser under the name the comment input reaches it by.
 */
public class SmileyHelper extends SmileyParser {
}
