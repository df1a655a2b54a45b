/*
 * Describes the attributes of the app's views in the shape Android's attribute reading expects:
 * each int[] lists the attribute ids for one view, and the plain int constants are positions in
 * those arrays. A view passes an array to Context.obtainStyledAttributes(AttributeSet, int[]) and
 * then reads each value from the returned TypedArray by the matching index, for example
 * getBoolean(AspectRatio_lockWidth, false). Arrays and indexes must agree: an index names the slot
 * holding its attribute's id, so reordering an array without updating its constants makes each
 * read pick up a different attribute.
 */
package com.jalrovan.mumu;

/**
 * Index constants are compile-time constants copied into callers when those compile, while the
 * arrays are ordinary static fields read at run time; changing an array without recompiling its
 * users leaves them with stale indexes.
 */
public final class R$styleable {
    /**
     * AspectRatio_lockWidth 0, widthWeight 1 and heightWeight 2 select 2130772043, 2130772044 and
     * 2130772045 in aspectRatioAttrs; the constants are declared in name order, not index order.
     */
    public static final int AspectRatio_heightWeight = 2;
    public static final int AspectRatio_lockWidth = 0;
    public static final int AspectRatio_widthWeight = 1;
    /**
     * Both ChatInfoLayout constants are 0 but point into different one-element arrays: the
     * layout_gravity index into chatInfoLayoutGravityAttrs (16842931) and the gravity index into
     * chatInfoGravityAttrs (16842927).
     */
    public static final int ChatInfoLayout_Layout_android_layout_gravity = 0;
    public static final int ChatInfoLayout_android_gravity = 0;
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    public static final int CustomButton_isDynamicColor = 0;
    public static final int CustomImageButton_enabled_img = 4;
    public static final int CustomImageButton_img = 0;
    public static final int CustomImageButton_press_img = 1;
    public static final int CustomImageButton_selected_img = 2;
    public static final int CustomImageButton_selected_text = 3;
    public static final int EmojiTextView_emojiSize = 0;
    public static final int ExAspectRatioLinearLayout_aspectRatio = 0;
    public static final int ExAspectRatioLinearLayout_lockDimensions = 1;
    public static final int ExFollowView_lineWidth = 1;
    public static final int ExFollowView_lineWidthSel = 2;
    public static final int ExFollowView_radius = 0;
    /**
     * HorizontalListView indexes mix value ranges: android_divider 0 reads 16843049, dividerWidth
     * 1 reads 2130772009, and listSelector 2, drawSelectorOnTop 3 and choiceMode 4 read 16843003,
     * 16843004 and 16843051, so each android_-prefixed index lands on a 1684-prefixed id.
     */
    public static final int HorizontalListView_android_choiceMode = 4;
    public static final int HorizontalListView_android_divider = 0;
    public static final int HorizontalListView_android_drawSelectorOnTop = 3;
    public static final int HorizontalListView_android_listSelector = 2;
    public static final int HorizontalListView_dividerWidth = 1;
    public static final int ImgBlurImageView_blur = 0;
    /**
     * NumberPicker uses all 11 slots of numberPickerAttrs, 0 to 10, so isEnable at 10 reads the
     * last entry, 2130772003.
     */
    public static final int NumberPicker_isEnable = 10;
    public static final int NumberPicker_itemNumber = 5;
    public static final int NumberPicker_lineColor = 7;
    public static final int NumberPicker_lineHeight = 6;
    public static final int NumberPicker_maskHight = 8;
    public static final int NumberPicker_noEmpty = 9;
    public static final int NumberPicker_normalTextColor = 0;
    public static final int NumberPicker_normalTextSize = 1;
    public static final int NumberPicker_selecredTextColor = 2;
    public static final int NumberPicker_selecredTextSize = 3;
    public static final int NumberPicker_unitHight = 4;
    /**
     * PagerSlidingTabStrip likewise covers 0 to 10 of its 11-entry array: pstsIndicatorColor 0
     * reads 2130771968 and pstsTextAllCaps 10 reads 2130771978.
     */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
    /**
     * PtrFrameLayout_ptr_header 0 through ptr_keep_header_when_refresh 7 cover the eight ids in
     * ptrFrameLayoutAttrs, so ptr_content at 1 reads 2130772049.
     */
    public static final int PtrFrameLayout_ptr_content = 1;
    public static final int PtrFrameLayout_ptr_duration_to_close = 4;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
    public static final int PtrFrameLayout_ptr_header = 0;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
    public static final int PtrFrameLayout_ptr_resistance = 2;
    /**
     * PullToRefresh has 19 indexes, 0 to 18, one for each id in pullToRefreshAttrs; ptrMode 4
     * reads 2130772017 and ptrDrawableBottom 18 reads the last entry, 2130772031.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    public static final int RoundAngleImageView_roundHeight = 1;
    public static final int RoundAngleImageView_roundWidth = 0;
    /**
     * SelectableRoundedImageView puts android_scaleType at 0, matching the single 1684-prefixed
     * id, 16843037, at the head of its array; the sriv_ corner, border and oval indexes 1 to 7
     * follow it.
     */
    public static final int SelectableRoundedImageView_android_scaleType = 0;
    public static final int SelectableRoundedImageView_sriv_border_color = 6;
    public static final int SelectableRoundedImageView_sriv_border_width = 5;
    public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
    public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 1;
    public static final int SelectableRoundedImageView_sriv_oval = 7;
    public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 4;
    public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 2;
    public static final int SimpleCityPicker_hasDefault = 0;
    /**
     * StarRatingBar_clickable 5 is the last of six slots and reads 2130772042, while starImageSize
     * 0 reads 2130772037.
     */
    public static final int StarRatingBar_clickable = 5;
    public static final int StarRatingBar_padding = 1;
    public static final int StarRatingBar_starCount = 2;
    public static final int StarRatingBar_starEmpty = 3;
    public static final int StarRatingBar_starFill = 4;
    public static final int StarRatingBar_starImageSize = 0;
    /**
     * Each array's length equals the number of index constants for its view, so every index stays
     * in range; a view with one attribute, such as customButtonAttrs, still passes a one-element
     * array.
     */
    public static final int[] aspectRatioAttrs = new int[]{2130772043, 2130772044, 2130772045};
    public static final int[] chatInfoGravityAttrs = new int[]{16842927};
    public static final int[] chatInfoLayoutGravityAttrs = new int[]{16842931};
    public static final int[] circleImageViewAttrs = new int[]{2130772006, 2130772007};
    public static final int[] customButtonAttrs = new int[]{2130771979};
    public static final int[] customImageButtonAttrs = new int[]{2130772032, 2130772033, 2130772034, 2130772035, 2130772036};
    public static final int[] emojiTextViewAttrs = new int[]{2130771992};
    public static final int[] exAspectRatioLinearLayoutAttrs = new int[]{2130771980, 2130771981};
    public static final int[] exFollowViewAttrs = new int[]{2130771989, 2130771990, 2130771991};
    public static final int[] horizontalListViewAttrs = new int[]{16843049, 2130772009, 16843003, 16843004, 16843051};
    public static final int[] imgBlurImageViewAttrs = new int[]{2130772004};
    public static final int[] numberPickerAttrs = new int[]{2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003};
    public static final int[] pagerSlidingTabStripAttrs = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
    public static final int[] ptrClassicHeaderAttrs = new int[]{2130772056};
    public static final int[] ptrFrameLayoutAttrs = new int[]{2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055};
    public static final int[] pullToRefreshAttrs = new int[]{2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031};
    public static final int[] roundAngleImageViewAttrs = new int[]{2130772046, 2130772047};
    public static final int[] selectableRoundedImageViewAttrs = new int[]{16843037, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988};
    public static final int[] simpleCityPickerAttrs = new int[]{2130772005};
    public static final int[] starRatingBarAttrs = new int[]{2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042};
}
