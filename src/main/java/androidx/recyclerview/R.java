package androidx.recyclerview;

public final class R {

    private R() {
    }

    public static final class attr {

        public static int fastScrollEnabled;
        public static int fastScrollHorizontalThumbDrawable;
        public static int fastScrollHorizontalTrackDrawable;
        public static int fastScrollVerticalThumbDrawable;
        public static int fastScrollVerticalTrackDrawable;
        public static int layoutManager;
        public static int recyclerViewStyle;
        public static int reverseLayout;
        public static int spanCount;
        public static int stackFromEnd;

        private attr() {
        }

        static {
            layoutManager = 2130969375;
            spanCount = 2130969855;
            reverseLayout = 2130969774;
            stackFromEnd = 2130969870;
            fastScrollEnabled = 2130969156;
            fastScrollVerticalThumbDrawable = 2130969159;
            fastScrollVerticalTrackDrawable = 2130969160;
            fastScrollHorizontalThumbDrawable = 2130969157;
            fastScrollHorizontalTrackDrawable = 2130969158;
            recyclerViewStyle = 2130969766;
        }
    }

    public static final class dimen {

        public static int fastscroll_default_thickness;
        public static int fastscroll_margin;
        public static int fastscroll_minimum_range;
        public static int item_touch_helper_max_drag_scroll_per_frame;
        public static int item_touch_helper_swipe_escape_max_velocity;
        public static int item_touch_helper_swipe_escape_velocity;

        private dimen() {
        }

        static {
            fastscroll_default_thickness = 2131165989;
            fastscroll_margin = 2131165990;
            fastscroll_minimum_range = 2131165991;
            item_touch_helper_max_drag_scroll_per_frame = 2131166018;
            item_touch_helper_swipe_escape_velocity = 2131166020;
            item_touch_helper_swipe_escape_max_velocity = 2131166019;
        }
    }

    public static final class id {

        public static int item_touch_helper_previous_elevation;

        private id() {
        }

        static {
            item_touch_helper_previous_elevation = 2131362290;
        }
    }

    public static final class styleable {

        public static int[] RecyclerView = {0x10100c4, 0x10100eb, 0x10100f1, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969375, 2130969774, 2130969855, 2130969870};
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }

}
