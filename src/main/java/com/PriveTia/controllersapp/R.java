package com.PriveTia.controllersapp;

public final class R {

	/** Color palette for application-wide colours. **/
	public static final class color {
		
		public static final int black = 0x7f050021;
		public static final int buttonClicked = 0x7f050028;
		public static final int shiftClicked = 0x7f050303;
		public static final int white = 0x7f05030c;
		
		public static final int colorPrimary = 0x7f050034;
		public static final int colorPrimaryDark = 0x7f050035;
		public static final int colorAccent = 0x7f05002f;
		public static final int defaultButtonColor = 0x7f050036;
		public static final int colorCDKBlue = 0x7f050030;
		public static final int colorCDKBlueDarker = 0x7f050031;
		public static final int colorCDKYellow = 0x7f050032;
		public static final int colorCDKYellow2 = 0x7f050033;
		public static final int disabledGray = 0x7f050061;
		
		private color() {}
	}
	
	/** General applicaton dimensions **/
	public static final class dimen {
		public static final int fab_margin = 0x7f060090;
		private dimen() {}
	}
	
	/** Drawable resources. */
	public static final class drawable {
		
		public static final int button_f = 0x7f070082;
		public static final int button_menu = 0x7f070083;
		public static final int button_normal = 0x7f070084;
		public static final int button_number = 0x7f070085;
		public static final int button_shift_clicked = 0x7f070086;
		public static final int cdk_menu = 0x7f070089;
		public static final int cdk_menu_small = 0x7f07008a;
		public static final int ic_launcher_background = 0x7f070094;
		public static final int ic_launcher_foreground = 0x7f070095;
		public static final int image_app_logo = 0x7f07009e;
		public static final int image_cdk_logo = 0x7f07009f;
		public static final int logo2 = 0x7f0700a0;
		public static final int side_nav_bar = 0x7f0700e8;
		public static final int cdk_logo_2 = 0x7f070087;
		public static final int cdk_logo_square = 0x7f070088;

		private drawable() {}
	}

	/** Holds all the icon resources specified for XML / code reference.*/
	public static final class mipmap {
		
		public static final int ic_icon = 0x7f0f0000;
		public static final int ic_icon_background = 0x7f0f0001;
		public static final int ic_icon_foreground = 0x7f0f0002;
		public static final int ic_icon_round = 0x7f0f0003;
		public static final int ic_launcher = 0x7f0f0004;
		public static final int ic_launcher_background = 0x7f0f0005;
		public static final int ic_launcher_foreground = 0x7f0f0006;
		public static final int ic_launcher_round = 0x7f0f0007;

		private mipmap() {}
	}

	/** Holds the .XML used for layout */
	public static final class layout {		
		public static final int activity_main = 0x7f0c001c;
		public static final int app_bar_main = 0x7f0c001d;
		public static final int content_main = 0x7f0c001e;
		public static final int nav_header_main = 0x7f0c0062;

		private layout() {}
	}
	

	/** Contains the string values specified for XML / code reference.*/
	public static final class string {
		public static final int action_settings = 0x7f12001b;
		public static final int app_name = 0x7f12001d;
		public static final int navigation_drawer_close = 0x7f120095;
		public static final int navigation_drawer_open = 0x7f120096;

		private string() {}
	}
	/** XML style referencing. */
	public static final class style {
		
		public static final int AppTheme = 0x7f13000b;
		public static final int AppTheme_AppBarOverlay = 0x7f13000c;
		public static final int AppTheme_NoActionBar = 0x7f13000d;
		public static final int AppTheme_PopupOverlay = 0x7f13000e;
		public static final int AppTheme_popupActivity = 0x7f13000f;
		public static final int menuKeyboardButtons = 0x7f130461;

		private style() {}
	}
	

	/** XML menu reference */
	public static final class menu {
		public static final int activity_main_drawer = 0x7f0e0000;
		public static final int main = 0x7f0e0001;
		public static final int menu_main = 0x7f0e0002;

		private menu() {}
	}
	

	/** Holds the "id" values used in layouts for each "item".
	 */
	public static final class id {
		
		public static final int action_remote_interface = 0x7f090043;
		public static final int action_settings = 0x7f090044;
		public static final int checkConnection = 0x7f090072;
		public static final int controllerManual = 0x7f090086;
		
		public static final int buttonKeyboardLayout = 0x7f090064;
		public static final int drawer_layout = 0x7f0900ab;
		
        public static final int remoteInterface = 0x7f09016d;
		public static final int nav_view = 0x7f090131;
        public static final int privacyPolicy = 0x7f090167;
		public static final int terminalText = 0x7f0901c1;
		public static final int versionNumber = 0x7f0901e8;
		public static final int toolbar = 0x7f0901d7;
		public static final int clearTerminal = 0x7f090077;

		private id() {}	
	}
	
	/** Font files **/
	public static final class font {
	
		public static final int roboto_mono_bold = 0x7f080000;
		public static final int roboto_mono_bold_italic = 0x7f080001;
		public static final int roboto_mono_light = 0x7f080002;
		public static final int roboto_mono_light_italic = 0x7f080003;
		
		public static final int roboto_mono_medium = 0x7f080004;
		public static final int roboto_mono_medium_italic = 0x7f080005;
		
		public static final int roboto_mono_regular = 0x7f080006;
		public static final int roboto_mono_regular_cursor = 0x7f080007;
		public static final int roboto_mono_regular_cursor_backup = 0x7f080008;
		public static final int roboto_mono_regular_italic = 0x7f080009;
		
		public static final int roboto_mono_thin = 0x7f08000a;
		public static final int roboto_mono_thin_italic = 0x7f08000b;

		public static final int unscii_16 = 0x7f08000c;

		private font() {}
	}

	/**
	Sound board sounds for different types of feedback.
	 */
	public static final class raw {
		
		public static final int sound_alert = 0x7f110000;
		public static final int sound_click = 0x7f110001;
		public static final int sound_long_beep = 0x7f110002;
		public static final int sound_short_beep = 0x7f110003;

		private raw() {}
	}


	public static final class xml {

		public static final int device_filter = 0x7f150000;

		private xml() {}
	}
	 
	private R() {}
}
