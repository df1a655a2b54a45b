package com.jalrovan.mumu.module.msgview.chatview.b;

import com.jalrovan.mumu.module.msgview.chatview.smiley.SmileyParser;

/**
 * The emoji parser under the name the comment input reaches it by.
 */
public class SmileyHelper extends SmileyParser {
}
