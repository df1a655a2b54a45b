package com.jalrovan.mumu.ui.zone.photos;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked so far in the album screens, as file paths.
 */
public class PhotoSelection {
	public static List selectedList = new ArrayList();
}
