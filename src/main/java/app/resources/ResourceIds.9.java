package app.resources;

public final class ResourceIds {
    public static final class Attrs {
        public static final int count = 13;
        /**
         * Sized from count, so it holds 13 entries, all zero until assigned.
         */
        public static final int[] attrs = new int[count];

        private Attrs() {}
    }

    public static final class Strings {
        /**
         * These five ids run consecutively, each one above the last.
         */
        public static final int titleId = 2132082690;
        public static final int subtitleId = 2132082691;
        public static final int summaryId = 2132082692;
        public static final int actionId = 2132082693;
        public static final int hintId = 2132082694;

        private Strings() {}
    }
}
