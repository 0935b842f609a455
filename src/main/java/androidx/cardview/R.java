package androidx.cardview;

public final class R {
    private R() {}

    public static final class styleable {
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name android:minWidth
         */
        public static final int CardView_android_minWidth = 0;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name android:minHeight
         */
        public static final int CardView_android_minHeight = 1;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a color value, in the form of <code>"#<i>rgb</i>"</code>,
         * <code>"#<i>argb</i>"</code>, <code>"#<i>rrggbb</i>"</code>, or
         * <code>"#<i>aarrggbb</i>"</code>.
         *
         * @attr name cardBackgroundColor
         */
        public static final int CardView_cardBackgroundColor = 2;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name cardCornerRadius
         */
        public static final int CardView_cardCornerRadius = 3;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name cardElevation
         */
        public static final int CardView_cardElevation = 4;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name cardMaxElevation
         */
        public static final int CardView_cardMaxElevation = 5;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a boolean value, such as <code>"true"</code> or <code>"false"</code>.
         *
         * @attr name cardPreventCornerOverlap
         */
        public static final int CardView_cardPreventCornerOverlap = 6;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a boolean value, such as <code>"true"</code> or <code>"false"</code>.
         *
         * @attr name cardUseCompatPadding
         */
        public static final int CardView_cardUseCompatPadding = 7;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name contentPadding
         */
        public static final int CardView_contentPadding = 8;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name contentPaddingBottom
         */
        public static final int CardView_contentPaddingBottom = 9;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name contentPaddingLeft
         */
        public static final int CardView_contentPaddingLeft = 10;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name contentPaddingRight
         */
        public static final int CardView_contentPaddingRight = 11;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name contentPaddingTop
         */
        public static final int CardView_contentPaddingTop = 12;
        /**
         * Attributes that can be used with a CardView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CardView_android_minWidth android:minWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_android_minHeight android:minHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardBackgroundColor cardBackgroundColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardCornerRadius cardCornerRadius}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardElevation cardElevation}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardMaxElevation cardMaxElevation}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardPreventCornerOverlap cardPreventCornerOverlap}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardUseCompatPadding cardUseCompatPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPadding contentPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingBottom contentPaddingBottom}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingLeft contentPaddingLeft}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingRight contentPaddingRight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingTop contentPaddingTop}</code></td><td></td></tr>
         * </table>
         * @see #CardView_android_minWidth
         * @see #CardView_android_minHeight
         * @see #CardView_cardBackgroundColor
         * @see #CardView_cardCornerRadius
         * @see #CardView_cardElevation
         * @see #CardView_cardMaxElevation
         * @see #CardView_cardPreventCornerOverlap
         * @see #CardView_cardUseCompatPadding
         * @see #CardView_contentPadding
         * @see #CardView_contentPaddingBottom
         * @see #CardView_contentPaddingLeft
         * @see #CardView_contentPaddingRight
         * @see #CardView_contentPaddingTop
         */
        public static final int[] CardView = {
            0x0101013f, 0x01010140, androidx.cardview.R.attr.cardBackgroundColor, androidx.cardview.R.attr.cardCornerRadius, androidx.cardview.R.attr.cardElevation, androidx.cardview.R.attr.cardMaxElevation, androidx.cardview.R.attr.cardPreventCornerOverlap, androidx.cardview.R.attr.cardUseCompatPadding, androidx.cardview.R.attr.contentPadding, androidx.cardview.R.attr.contentPaddingBottom, androidx.cardview.R.attr.contentPaddingLeft, androidx.cardview.R.attr.contentPaddingRight, androidx.cardview.R.attr.contentPaddingTop
        };

        private styleable() {}
    }

    /**
     Color palette for cards. These values are applied to cardview backgrounds.
     */
    public static final class color {
        public static final int cardview_dark_background=0x7f05002b;
        public static final int cardview_light_background=0x7f05002c;
        public static final int cardview_shadow_end_color=0x7f05002d;
        public static final int cardview_shadow_start_color=0x7f05002e;

        private color() {}
    }

    /**
     Default dimensions for cardview, used if not specified by the attributes
     */
    public static final class dimen {
        public static final int cardview_compat_inset_shadow=0x7f060052;
        public static final int cardview_default_elevation=0x7f060053;
        public static final int cardview_default_radius=0x7f060054;

        private dimen() {}
    }

    /**
     Attributes for cardview
     */
    public static final class attr {
        /** Background color of the card.
         * <p>May be a color value, in the form of <code>"#<i>rgb</i>"</code>,
         * <code>"#<i>argb</i>"</code>, <code>"#<i>rrggbb</i>"</code>, or
         * <code>"#<i>aarrggbb</i>"</code>.
         *
         * @attr name cardBackgroundColor
         */
        public static final int cardBackgroundColor=0x7f03009a;
        /** Corner radius of Card.
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name cardCornerRadius
         */
        public static final int cardCornerRadius=0x7f03009b;
        /** Elevation of Card.
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name cardElevation
         */
        public static final int cardElevation=0x7f03009c;
        /** Maximum elevation of Card.
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name cardMaxElevation
         */
        public static final int cardMaxElevation=0x7f03009e;
        /** Whether CardView should add extra padding to content to avoid overlaps with rounded corners.
         * <p>May be a boolean value, such as <code>"true"</code> or <code>"false"</code>.
         *
         * @attr name cardPreventCornerOverlap
         */
        public static final int cardPreventCornerOverlap=0x7f03009f;
        /** Whether CardView should add compatibility padding.
         * <p>May be a boolean value, such as <code>"true"</code> or <code>"false"</code>.
         *
         * @attr name cardUseCompatPadding
         */
        public static final int cardUseCompatPadding=0x7f0300a0;
        /** Default CardView style.
         * <p>Must be a reference to another resource, in the form <code>"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"</code>
         * or to a theme attribute in the form <code>"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>"</code>.
         *
         * @attr name cardViewStyle
         */
        public static final int cardViewStyle = 0x7f0300a1;
        /** Default content padding around content inside the card.
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name contentPadding
         */
        public static final int contentPadding=0x7f030140;
        /** Bottom content padding around content inside the card.
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name contentPaddingBottom
         */
        public static final int contentPaddingBottom=0x7f030141;
        /** Left content padding around content inside the card.
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name contentPaddingLeft
         */
        public static final int contentPaddingLeft=0x7f030143;
        /** Right content padding around content inside the card.
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name contentPaddingRight
         */
        public static final int contentPaddingRight=0x7f030144;
        /** Top content padding around content inside the card.
         * <p>May be a dimension value, which is a floating point number appended with a
         * unit such as <code>"14.5sp"</code>.
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         *
         * @attr name contentPaddingTop
         */
        public static final int contentPaddingTop=0x7f030146;

        private attr() {}
    }

    /**
     <p>The styles may be referenced from code as
     {@code androidx.cardview.R.style.Base_CardView} or from XML using {@code
     @androidx.cardview:style/Base.CardView}.
     */
    public static final class style {
        public static final int Base_CardView=0x7f130015;
        public static final int CardView = 0x7f130124;
        /** CardView dark theme attributes. */
        public static final int CardView_Dark=0x7f130125;
        /** CardView light theme attributes. */
        public static final int CardView_Light=0x7f130126;

        private style() {}
    }
}
