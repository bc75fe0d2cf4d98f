package com.pelririo.widget;

public final class R {
	private R() {}

	public static final class drawable {
		private drawable() {}

		public static int widget_background = 2131231151;
		public static int widget_blue = 2131231152;
	}

	public static final class id {
		private id() {}

		public static int capture = 2131361928;
		public static int root = 2131362314;
		public static int row1 = 2131362316;
		public static int row2 = 2131362317;
		public static int row3 = 2131362318;
		public static int title = 2131362423;
	}

	public static final class layout {
		private layout() {}

		public static int capture_widget = 2131558430;
		public static int care_widget = 2131558431;
	}

	public static final class xml {
		private xml() {}

		public static int capture_widget_info = 2132148224;
		public static int care_widget_info = 2132148225;
	}
}
