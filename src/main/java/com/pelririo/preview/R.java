package com.pelririo.preview;

public final class R {
	private R() {}

	public static final class color {
		private color() {}

		public static int activityBackground = 2131099675;
		public static int colorPrimary = 2131099699;
		public static int iconBackground = 2131099771;
		public static int splashscreen_background = 2131100614;
	}

	public static final class drawable {
		private drawable() {}

		public static int ic_launcher_background = 2131230973;
		public static int rn_edit_text_material = 2131231140;
		public static int splashscreen_logo = 2131231147;
	}

	public static final class integer {
		private integer() {}

		public static int react_native_dev_server_port = 2131427400;
	}

	public static final class mipmap {
		private mipmap() {}

		public static int ic_launcher = 2131755008;
		public static int ic_launcher_foreground = 2131755009;
	}

	public static final class string {
		private string() {}

		public static int app_name = 2131951645;
		public static int react_native_dev_server_ip = 2131951947;
	}

	public static final class style {
		private style() {}

		public static int AppTheme = 2132017165;
		public static int Theme_App_SplashScreen = 2132017792;
	}
}
