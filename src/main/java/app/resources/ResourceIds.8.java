package app.resources;

/**
 * Holds only static data: integer position constants and the id arrays they index, grouped by set
 * number. Nothing here is computed, so each constant has to be kept in step by hand with the array
 * it points into.
 */
public final class ResourceIds {

    // Attribute id sets, and for each set the position of every attribute within it.
    public static final class Attrs {
        /**
         * Each name reads AttrSet<set>_<position>, and its value is always the number after the
         * underscore. So AttrSetN_k selects element k of the array AttrSetN. For example,
         * AttrSet12 holds {2130969100, 2130969101}, so AttrSet12_0 picks 2130969100 and
         * AttrSet12_1 picks 2130969101. Declarations from different sets are interleaved, and
         * their order in the file carries no meaning.
         */
        public static final int AttrSet21_0 = 0;
        /**
         * These fields are static final with constant initializers, which makes them compile-time
         * constants. The compiler copies their values into every class that uses them, so a
         * changed value reaches a caller only after that caller is recompiled.
         */
        public static final int AttrSet24_23 = 23;
        public static final int AttrSet37_0 = 0;
        public static final int AttrSet51_4 = 4;
        /**
         * AttrSet62 has 21 entries (8 + 8 + 5 across its three lines), so 20 is its last valid
         * position. Indexing AttrSet62 with anything larger throws ArrayIndexOutOfBoundsException.
         */
        public static final int AttrSet62_20 = 20;
        public static final int AttrSet70_6 = 6;
        public static final int AttrSet82_2 = 2;
        public static final int AttrSet83_37 = 37;
        public static final int AttrSet21_1 = 1;
        public static final int AttrSet24_24 = 24;
        public static final int AttrSet37_1 = 1;
        public static final int AttrSet51_5 = 5;
        public static final int AttrSet70_7 = 7;
        public static final int AttrSet82_3 = 3;
        public static final int AttrSet83_38 = 38;
        public static final int AttrSet21_2 = 2;
        public static final int AttrSet24_25 = 25;
        public static final int AttrSet51_6 = 6;
        public static final int AttrSet70_8 = 8;
        public static final int AttrSet82_4 = 4;
        public static final int AttrSet83_39 = 39;
        public static final int AttrSet21_3 = 3;
        public static final int AttrSet24_26 = 26;
        public static final int AttrSet51_7 = 7;
        public static final int AttrSet70_9 = 9;
        public static final int AttrSet82_5 = 5;
        public static final int AttrSet83_40 = 40;
        public static final int AttrSet21_4 = 4;
        public static final int AttrSet24_27 = 27;
        public static final int AttrSet51_8 = 8;
        public static final int AttrSet82_6 = 6;
        public static final int AttrSet83_41 = 41;
        public static final int AttrSet21_5 = 5;
        public static final int AttrSet24_28 = 28;
        public static final int AttrSet71_0 = 0;
        public static final int AttrSet82_7 = 7;
        public static final int AttrSet83_42 = 42;
        public static final int AttrSet12_0 = 0;
        public static final int AttrSet21_6 = 6;
        public static final int AttrSet24_29 = 29;
        public static final int AttrSet52_0 = 0;
        public static final int AttrSet71_1 = 1;
        public static final int AttrSet82_8 = 8;
        public static final int AttrSet83_43 = 43;
        public static final int AttrSet12_1 = 1;
        public static final int AttrSet21_7 = 7;
        public static final int AttrSet24_30 = 30;
        public static final int AttrSet52_1 = 1;
        public static final int AttrSet82_9 = 9;
        public static final int AttrSet83_44 = 44;
        public static final int AttrSet21_8 = 8;
        public static final int AttrSet24_31 = 31;
        public static final int AttrSet52_2 = 2;
        public static final int AttrSet72_0 = 0;
        public static final int AttrSet82_10 = 10;
        public static final int AttrSet83_45 = 45;
        public static final int AttrSet21_9 = 9;
        public static final int AttrSet24_32 = 32;
        public static final int AttrSet52_3 = 3;
        public static final int AttrSet72_1 = 1;
        public static final int AttrSet83_46 = 46;
        public static final int AttrSet86_0 = 0;
        public static final int AttrSet21_10 = 10;
        public static final int AttrSet24_33 = 33;
        public static final int AttrSet52_4 = 4;
        public static final int AttrSet72_2 = 2;
        public static final int AttrSet82_12 = 12;
        public static final int AttrSet83_47 = 47;
        public static final int AttrSet86_1 = 1;
        public static final int AttrSet24_34 = 34;
        public static final int AttrSet52_5 = 5;
        public static final int AttrSet72_3 = 3;
        public static final int AttrSet83_48 = 48;
        public static final int AttrSet86_2 = 2;
        public static final int AttrSet24_35 = 35;
        public static final int AttrSet47_0 = 0;
        public static final int AttrSet52_6 = 6;
        public static final int AttrSet72_4 = 4;
        public static final int AttrSet82_14 = 14;
        public static final int AttrSet83_49 = 49;
        public static final int AttrSet86_3 = 3;
        public static final int AttrSet47_1 = 1;
        public static final int AttrSet52_7 = 7;
        public static final int AttrSet72_5 = 5;
        public static final int AttrSet83_50 = 50;
        public static final int AttrSet86_4 = 4;
        public static final int AttrSet24_37 = 37;
        public static final int AttrSet47_2 = 2;
        public static final int AttrSet52_8 = 8;
        public static final int AttrSet72_6 = 6;
        public static final int AttrSet83_51 = 51;
        public static final int AttrSet86_5 = 5;
        public static final int AttrSet24_38 = 38;
        public static final int AttrSet47_3 = 3;
        public static final int AttrSet52_9 = 9;
        public static final int AttrSet72_7 = 7;
        /**
         * The low positions of set 83 are declared after the high ones. Only the suffix ties a
         * constant to its slot, so moving a declaration changes nothing, while editing its value
         * does.
         */
        public static final int AttrSet83_0 = 0;
        public static final int AttrSet86_6 = 6;
        public static final int AttrSet24_39 = 39;
        public static final int AttrSet72_8 = 8;
        public static final int AttrSet83_1 = 1;
        public static final int AttrSet53_0 = 0;
        public static final int AttrSet72_9 = 9;
        public static final int AttrSet83_2 = 2;
        public static final int AttrSet83_54 = 54;
        public static final int AttrSet23_3 = 3;
        public static final int AttrSet25_0 = 0;
        public static final int AttrSet53_1 = 1;
        public static final int AttrSet72_10 = 10;
        public static final int AttrSet79_0 = 0;
        public static final int AttrSet83_3 = 3;
        public static final int AttrSet83_55 = 55;
        public static final int AttrSet18_0 = 0;
        public static final int AttrSet25_1 = 1;
        public static final int AttrSet53_2 = 2;
        public static final int AttrSet72_11 = 11;
        public static final int AttrSet83_4 = 4;
        public static final int AttrSet83_56 = 56;
        public static final int AttrSet18_1 = 1;
        public static final int AttrSet25_2 = 2;
        public static final int AttrSet53_3 = 3;
        public static final int AttrSet72_12 = 12;
        public static final int AttrSet80_0 = 0;
        public static final int AttrSet83_5 = 5;
        public static final int AttrSet83_57 = 57;
        public static final int AttrSet18_2 = 2;
        public static final int AttrSet25_3 = 3;
        public static final int AttrSet53_4 = 4;
        public static final int AttrSet72_13 = 13;
        public static final int AttrSet80_1 = 1;
        public static final int AttrSet83_6 = 6;
        public static final int AttrSet83_58 = 58;
        public static final int AttrSet18_3 = 3;
        public static final int AttrSet25_4 = 4;
        public static final int AttrSet40_0 = 0;
        public static final int AttrSet72_14 = 14;
        public static final int AttrSet80_2 = 2;
        public static final int AttrSet83_7 = 7;
        public static final int AttrSet83_59 = 59;
        public static final int AttrSet18_4 = 4;
        public static final int AttrSet25_5 = 5;
        public static final int AttrSet40_1 = 1;
        public static final int AttrSet49_0 = 0;
        public static final int AttrSet72_15 = 15;
        public static final int AttrSet83_8 = 8;
        public static final int AttrSet83_60 = 60;
        public static final int AttrSet18_5 = 5;
        public static final int AttrSet25_6 = 6;
        public static final int AttrSet33_1 = 1;
        public static final int AttrSet40_2 = 2;
        public static final int AttrSet49_1 = 1;
        public static final int AttrSet67_0 = 0;
        public static final int AttrSet72_16 = 16;
        public static final int AttrSet81_0 = 0;
        public static final int AttrSet83_9 = 9;
        public static final int AttrSet83_61 = 61;
        public static final int AttrSet18_6 = 6;
        public static final int AttrSet33_2 = 2;
        public static final int AttrSet49_2 = 2;
        public static final int AttrSet53_8 = 8;
        public static final int AttrSet72_17 = 17;
        public static final int AttrSet81_1 = 1;
        public static final int AttrSet83_10 = 10;
        public static final int AttrSet26_0 = 0;
        public static final int AttrSet33_3 = 3;
        public static final int AttrSet49_3 = 3;
        public static final int AttrSet53_9 = 9;
        public static final int AttrSet68_0 = 0;
        public static final int AttrSet81_2 = 2;
        public static final int AttrSet83_11 = 11;
        public static final int AttrSet84_0 = 0;
        public static final int AttrSet19_0 = 0;
        public static final int AttrSet26_1 = 1;
        public static final int AttrSet33_4 = 4;
        public static final int AttrSet49_4 = 4;
        public static final int AttrSet81_3 = 3;
        public static final int AttrSet83_12 = 12;
        public static final int AttrSet84_1 = 1;
        public static final int AttrSet19_1 = 1;
        public static final int AttrSet26_2 = 2;
        public static final int AttrSet49_5 = 5;
        public static final int AttrSet54_0 = 0;
        public static final int AttrSet81_4 = 4;
        public static final int AttrSet83_13 = 13;
        public static final int AttrSet84_2 = 2;
        public static final int AttrSet19_2 = 2;
        public static final int AttrSet24_0 = 0;
        public static final int AttrSet26_3 = 3;
        public static final int AttrSet34_0 = 0;
        public static final int AttrSet49_6 = 6;
        public static final int AttrSet54_1 = 1;
        public static final int AttrSet81_5 = 5;
        public static final int AttrSet83_14 = 14;
        public static final int AttrSet19_3 = 3;
        public static final int AttrSet24_1 = 1;
        public static final int AttrSet26_4 = 4;
        public static final int AttrSet34_1 = 1;
        public static final int AttrSet49_7 = 7;
        public static final int AttrSet81_6 = 6;
        public static final int AttrSet83_15 = 15;
        public static final int AttrSet19_4 = 4;
        public static final int AttrSet24_2 = 2;
        public static final int AttrSet26_5 = 5;
        public static final int AttrSet49_8 = 8;
        public static final int AttrSet55_0 = 0;
        public static final int AttrSet74_0 = 0;
        public static final int AttrSet81_7 = 7;
        public static final int AttrSet83_16 = 16;
        public static final int AttrSet19_5 = 5;
        public static final int AttrSet24_3 = 3;
        public static final int AttrSet26_6 = 6;
        public static final int AttrSet35_0 = 0;
        public static final int AttrSet49_9 = 9;

        static {
            // Assignments in this block run once, in textual order, when Attrs is first
            // initialized. A field given its value here rather than in its declaration is not a
            // compile-time constant, so callers read it at run time instead of holding a copied
            // value.
            AttrSet62_0 = 0;
            AttrSet74_1 = 1;
            AttrSet81_8 = 8;
            AttrSet83_17 = 17;
            AttrSet19_6 = 6;
            AttrSet24_4 = 4;
            AttrSet26_7 = 7;
            AttrSet35_1 = 1;
            AttrSet49_10 = 10;
            AttrSet56_0 = 0;
            AttrSet62_1 = 1;
            AttrSet74_2 = 2;
            AttrSet81_9 = 9;
            AttrSet83_18 = 18;
            AttrSet19_7 = 7;
            AttrSet24_5 = 5;
            AttrSet26_8 = 8;
            AttrSet35_2 = 2;
            AttrSet49_11 = 11;
            AttrSet56_1 = 1;
            AttrSet62_2 = 2;
            AttrSet74_3 = 3;
            AttrSet81_10 = 10;
            AttrSet83_19 = 19;
            AttrSet19_8 = 8;
            AttrSet24_6 = 6;
            AttrSet26_9 = 9;
            AttrSet35_3 = 3;
            AttrSet49_12 = 12;
            AttrSet62_3 = 3;
            AttrSet74_4 = 4;
            AttrSet81_11 = 11;
            AttrSet83_20 = 20;
            AttrSet19_9 = 9;
            AttrSet24_7 = 7;
            AttrSet26_10 = 10;
            AttrSet35_4 = 4;
            AttrSet49_13 = 13;
            AttrSet57_0 = 0;
            AttrSet62_4 = 4;
            AttrSet74_5 = 5;
            AttrSet81_12 = 12;
            AttrSet83_21 = 21;
            AttrSet19_10 = 10;
            AttrSet24_8 = 8;
            AttrSet26_11 = 11;
            AttrSet35_5 = 5;
            AttrSet49_14 = 14;
            AttrSet57_1 = 1;
            AttrSet62_5 = 5;
            AttrSet74_6 = 6;
            AttrSet81_13 = 13;
            AttrSet83_22 = 22;
            AttrSet24_9 = 9;
            AttrSet26_12 = 12;
            AttrSet35_6 = 6;
            AttrSet49_15 = 15;
            AttrSet62_6 = 6;
            AttrSet74_7 = 7;
            AttrSet81_14 = 14;
            AttrSet83_23 = 23;
            AttrSet20_0 = 0;
            AttrSet24_10 = 10;
            AttrSet26_13 = 13;
            AttrSet35_7 = 7;
            AttrSet58_0 = 0;
            AttrSet62_7 = 7;
            AttrSet81_15 = 15;
            AttrSet83_24 = 24;
            AttrSet20_1 = 1;
            AttrSet24_11 = 11;
            AttrSet26_14 = 14;
            AttrSet35_8 = 8;
            AttrSet58_1 = 1;
            AttrSet62_8 = 8;
            AttrSet81_16 = 16;
            AttrSet83_25 = 25;
            AttrSet20_2 = 2;
            AttrSet24_12 = 12;
            AttrSet26_15 = 15;
            AttrSet35_9 = 9;
            AttrSet49_18 = 18;
            AttrSet58_2 = 2;
            AttrSet62_9 = 9;
            AttrSet81_17 = 17;
            AttrSet83_26 = 26;
            AttrSet20_3 = 3;
            AttrSet24_13 = 13;
            AttrSet35_10 = 10;
            AttrSet43_0 = 0;
            AttrSet49_19 = 19;
            AttrSet62_10 = 10;
            AttrSet81_18 = 18;
            AttrSet83_27 = 27;
            AttrSet20_4 = 4;
            AttrSet24_14 = 14;
            AttrSet27_0 = 0;
            AttrSet35_11 = 11;
            AttrSet43_1 = 1;
            AttrSet62_11 = 11;
            AttrSet81_19 = 19;
            AttrSet83_28 = 28;
            AttrSet10_0 = 0;
            AttrSet20_5 = 5;
            AttrSet24_15 = 15;
            AttrSet27_1 = 1;
            AttrSet35_12 = 12;
            AttrSet43_2 = 2;
            AttrSet50_0 = 0;
            AttrSet62_12 = 12;
            AttrSet81_20 = 20;
            AttrSet83_29 = 29;
            AttrSet10_1 = 1;
            AttrSet20_6 = 6;
            AttrSet24_16 = 16;
            AttrSet50_1 = 1;
            AttrSet62_13 = 13;
            AttrSet81_21 = 21;
            AttrSet83_30 = 30;
            AttrSet10_2 = 2;
            AttrSet20_7 = 7;
            AttrSet24_17 = 17;
            AttrSet50_2 = 2;
            AttrSet62_14 = 14;
            AttrSet70_0 = 0;
            AttrSet81_22 = 22;
            AttrSet83_31 = 31;
            AttrSet10_3 = 3;
            AttrSet20_8 = 8;
            AttrSet24_18 = 18;
            AttrSet35_15 = 15;
            AttrSet62_15 = 15;
            AttrSet70_1 = 1;
            AttrSet81_23 = 23;
            AttrSet83_32 = 32;
            AttrSet10_4 = 4;
            AttrSet20_9 = 9;
            AttrSet24_19 = 19;
            AttrSet35_16 = 16;
            AttrSet62_16 = 16;
            AttrSet70_2 = 2;
            AttrSet81_24 = 24;
            AttrSet83_33 = 33;
            AttrSet10_5 = 5;
            AttrSet20_10 = 10;
            AttrSet24_20 = 20;
            AttrSet51_1 = 1;
            AttrSet62_17 = 17;
            AttrSet70_3 = 3;
            AttrSet83_34 = 34;
            AttrSet10_6 = 6;
            AttrSet20_11 = 11;
            AttrSet24_21 = 21;
            AttrSet36_0 = 0;
            AttrSet51_2 = 2;
            AttrSet62_18 = 18;
            AttrSet70_4 = 4;
            AttrSet82_0 = 0;
            AttrSet83_35 = 35;
            AttrSet10_7 = 7;
            AttrSet24_22 = 22;
            AttrSet51_3 = 3;
            AttrSet62_19 = 19;
            AttrSet70_5 = 5;
            AttrSet82_1 = 1;
            AttrSet83_36 = 36;
            // Every array here lists its ids in ascending order, and the position constants depend
            // on that exact order. Inserting or removing an id shifts every later slot, so each
            // constant for that set at or past the change has to move by the same amount. AttrSet0
            // has 29 entries, at positions 0 to 28.
            AttrSet0 = new int[]{2130968636, 2130968643, 2130968644, 2130968810, 2130968811, 2130968812, 2130968813,
                    2130968814, 2130968815, 2130968842, 2130968864, 2130968865, 2130968887, 2130968959, 2130968966,
                    2130968972, 2130968973, 2130968976, 2130968989, 2130969013, 2130969122, 2130969175, 2130969211,
                    2130969228, 2130969229, 2130969303, 2130969306, 2130969397, 2130969407};
            AttrSet1 = new int[]{16842931};
            AttrSet2 = new int[]{16843071};
            // An empty set: any index into it throws ArrayIndexOutOfBoundsException, and no
            // AttrSet3_ position constant appears here.
            AttrSet3 = new int[0];
            AttrSet4 = new int[]{2130968636, 2130968643, 2130968762, 2130968959, 2130969306, 2130969407};
            AttrSet5 = new int[]{2130968913, 2130968990};
            AttrSet6 = new int[]{16842994, 2130968691, 2130968692, 2130969110, 2130969111, 2130969171, 2130969267, 2130969269};
            AttrSet7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            AttrSet8 = new int[]{16842960, 16843161};
            AttrSet9 = new int[]{16843161, 16843849, 16843850, 16843851};
            AttrSet10 = new int[]{16842964, 16843919, 16844096, 2130968887, 2130968914, 2130969102, 2130969103, 2130969297};
            AttrSet11 = new int[]{2130969291, 2130969292, 2130969294, 2130969295};
            AttrSet12 = new int[]{2130969100, 2130969101};
            AttrSet13 = new int[]{16843033, 2130969282, 2130969395, 2130969396};
            AttrSet14 = new int[]{16843074, 2130969392, 2130969393, 2130969394};
            AttrSet15 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            AttrSet16 = new int[]{16842804, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968870, 2130968871,
                    2130968872, 2130968873, 2130968875, 2130968876, 2130968877, 2130968878, 2130968936, 2130968939,
                    2130968948, 2130969034, 2130969104, 2130969349, 2130969376};
            AttrSet17 = new int[]{16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
                    2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
                    2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
                    2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
                    2130968611, 2130968613, 2130968614, 2130968615, 2130968616, 2130968630, 2130968666, 2130968684,
                    2130968685, 2130968686, 2130968687, 2130968688, 2130968694, 2130968695, 2130968726, 2130968733,
                    2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968781,
                    2130968782, 2130968789, 2130968822, 2130968855, 2130968860, 2130968861, 2130968866, 2130968868,
                    2130968880, 2130968881, 2130968883, 2130968884, 2130968886, 2130968972, 2130968988, 2130969106,
                    2130969107, 2130969108, 2130969109, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
                    2130969117, 2130969118, 2130969119, 2130969120, 2130969193, 2130969194, 2130969195, 2130969210,
                    2130969212, 2130969233, 2130969235, 2130969236, 2130969237, 2130969247, 2130969250, 2130969252,
                    2130969253, 2130969279, 2130969280, 2130969318, 2130969360, 2130969362, 2130969363, 2130969364,
                    2130969366, 2130969367, 2130969368, 2130969369, 2130969372, 2130969373, 2130969409, 2130969410,
                    2130969411, 2130969412, 2130969439, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447,
                    2130969448, 2130969449, 2130969450, 2130969451, 2130969452};
            AttrSet18 = new int[]{2130968637, 2130968647, 2130968649, 2130968974, 2130969163, 2130969180, 2130969438};
            AttrSet19 = new int[]{2130968645, 2130968887, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928,
                    2130968967, 2130969187, 2130969189, 2130969190};
            AttrSet20 = new int[]{2130968645, 2130968887, 2130969005, 2130969008, 2130969010, 2130969011, 2130969014,
                    2130969026, 2130969027, 2130969028, 2130969033, 2130969168};
            // The same id can sit at different positions in different sets. For example,
            // 2130969255 is position 10 here (AttrSet21_10) but position 0 in AttrSet56
            // (AttrSet56_0). A position constant is valid only for the array whose number it
            // carries.
            AttrSet21 = new int[]{16843840, 2130968645, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968661,
                    2130968662, 2130968663, 2130969255, 2130969258};
            AttrSet22 = new int[]{2130968620};
            AttrSet23 = new int[]{16843071, 16843072, 2130968716, 2130968717, 2130968718, 2130968720, 2130968721, 2130968722,
                    2130968816, 2130968817, 2130968818, 2130968819, 2130968820};
            // AttrSet24 has 40 entries (five lines of eight), so positions run from 0 to 39, and
            // AttrSet24_39 names the last one.
            AttrSet24 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968729, 2130968730,
                    2130968732, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968741,
                    2130968742, 2130968743, 2130968744, 2130968749, 2130968750, 2130968751, 2130968753, 2130968755,
                    2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968901, 2130968965,
                    2130968977, 2130968982, 2130969240, 2130969255, 2130969258, 2130969264, 2130969374, 2130969377};
            AttrSet25 = new int[]{2130968728, 2130968745, 2130968746, 2130968747, 2130969254, 2130969270, 2130969272};
            AttrSet26 = new int[]{2130968765, 2130968766, 2130968821, 2130968915, 2130968916, 2130968917, 2130968918,
                    2130968919, 2130968920, 2130968921, 2130969242, 2130969244, 2130969298, 2130969397, 2130969398,
                    2130969408};
            AttrSet27 = new int[]{2130969045, 2130969046};
            AttrSet28 = new int[]{16843173, 16843551, 2130968621};
            AttrSet29 = new int[]{16843015, 2130968689, 2130968696, 2130968697};
            AttrSet30 = new int[]{2130969030, 2130969296};
            AttrSet31 = new int[]{16842931, 2130969042, 2130969043, 2130969044, 2130969088, 2130969097, 2130969098};
            AttrSet32 = new int[]{2130968627, 2130968628, 2130968650, 2130968767, 2130968874, 2130968952, 2130969278,
                    2130969382};
            AttrSet33 = new int[]{2130968887, 2130968922, 2130968965, 2130969264, 2130969268};
            AttrSet34 = new int[]{2130968653, 2130968654};
            AttrSet35 = new int[]{16842766, 2130968645, 2130968646, 2130968665, 2130968887, 2130968901, 2130968929, 2130968930,
                    2130968965, 2130968975, 2130969165, 2130969227, 2130969240, 2130969255, 2130969258, 2130969264,
                    2130969433};
            AttrSet36 = new int[]{2130968653};
            AttrSet37 = new int[]{2130969022, 2130969105};
            AttrSet38 = new int[]{2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946};
            AttrSet39 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968938, 2130968947, 2130968948,
                    2130968949, 2130969422};
            AttrSet40 = new int[]{16843017, 16843264, 2130968950};
            AttrSet41 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            AttrSet42 = new int[]{16843173, 16844052};
            AttrSet43 = new int[]{2130969187, 2130969189, 2130969190};
            AttrSet44 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968865, 2130968867, 2130969167,
                    2130969263};
            AttrSet45 = new int[]{16842931, 16842996, 16842997, 16843137};
            AttrSet46 = new int[]{16843436, 16843437};
            AttrSet47 = new int[]{2130968638, 2130968639, 2130968640, 2130968641};
            AttrSet48 = new int[]{2130969141, 2130969142, 2130969143, 2130969144, 2130969145};
            AttrSet49 = new int[]{16843191, 16843192, 16843193, 16843194, 16843237, 2130968645, 2130968646, 2130968829,
                    2130968887, 2130968976, 2130968978, 2130968979, 2130968980, 2130968983, 2130968984, 2130969240,
                    2130969255, 2130969258, 2130969299, 2130969300};
            AttrSet50 = new int[]{2130968727, 2130969254, 2130969272};
            AttrSet51 = new int[]{16843277, 2130968846, 2130968847, 2130968848, 2130968849, 2130969234, 2130969453, 2130969454,
                    2130969455};
            AttrSet52 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969006, 2130969015, 2130969016, 2130969023,
                    2130969024, 2130969028};
            AttrSet53 = new int[]{16843237, 2130968719, 2130968729, 2130968731, 2130969240, 2130969255, 2130969258, 2130969293,
                    2130969299, 2130969300};
            AttrSet54 = new int[]{2130968696, 2130969434};
            AttrSet55 = new int[]{2130969434};
            // These two ids also end AttrSet21, at positions 10 and 11, and appear at positions 52
            // and 53 of AttrSet83. The shared ids do not make the position constants of these sets
            // interchangeable.
            AttrSet56 = new int[]{2130969255, 2130969258};
            AttrSet57 = new int[]{16844159, 2130969104};
            AttrSet58 = new int[]{16842804, 16844159, 2130969104};
            AttrSet59 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            AttrSet60 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968590, 2130968608, 2130968610, 2130968622, 2130968809,
                    2130968983, 2130968984, 2130969182, 2130969262, 2130969414};
            AttrSet61 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969226, 2130969301};
            AttrSet62 = new int[]{16842964, 16842973, 16843039, 2130968887, 2130968958, 2130969005, 2130969007, 2130969009,
                    2130969010, 2130969011, 2130969012, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019,
                    2130969020, 2130969021, 2130969025, 2130969028, 2130969168};
            AttrSet63 = new int[]{16843126, 16843465, 2130969185};
            AttrSet64 = new int[]{2130969290};
            AttrSet65 = new int[]{2130969186, 2130969192};
            AttrSet66 = new int[]{16842948, 16842987, 16842993, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935,
                    2130969041, 2130969239, 2130969277, 2130969283};
            AttrSet67 = new int[]{2130969001};
            AttrSet68 = new int[]{2130968660};
            AttrSet69 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968755, 2130968805, 2130968851, 2130968953,
                    2130968985, 2130969040, 2130969230, 2130969231, 2130969245, 2130969246, 2130969302, 2130969310,
                    2130969440};
            AttrSet70 = new int[]{2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968830, 2130968831,
                    2130968832, 2130968833, 2130968834};
            AttrSet71 = new int[]{2130969299, 2130969300};
            // AttrSet72 has 18 entries (8 + 8 + 2), and AttrSet72_0 through AttrSet72_17 name
            // every one of them. Adding an id to this set therefore also needs a new constant if
            // the new slot is to be addressed by name.
            AttrSet72 = new int[]{16842788, 16843078, 16843486, 16843487, 2130968955, 2130968956, 2130969031, 2130969032,
                    2130969383, 2130969384, 2130969385, 2130969389, 2130969390, 2130969391, 2130969416, 2130969417,
                    2130969418, 2130969419};
            AttrSet73 = new int[]{2130969274, 2130969275, 2130969276};
            AttrSet74 = new int[]{16843039, 2130968609, 2130968624, 2130968642, 2130968645, 2130968646, 2130968887, 2130969161};
            AttrSet75 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969211};
            // Same ids in the same order as AttrSet7, but created as a separate array object. So
            // AttrSet7 == AttrSet76 is false, while Arrays.equals on the two is true.
            AttrSet76 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            AttrSet77 = new int[]{16843161};
            AttrSet78 = new int[]{16843044, 16843045, 16843074, 2130969266, 2130969281, 2130969314, 2130969315, 2130969319,
                    2130969386, 2130969387, 2130969388, 2130969415, 2130969420, 2130969421};
            // Same single id as AttrSet55, and also the second entry of AttrSet54. It is again a
            // distinct array object, so reference comparison tells them apart.
            AttrSet79 = new int[]{2130969434};
            AttrSet80 = new int[]{16842754, 16842994, 16843087};
            // AttrSet81 has 25 entries (7 + 8 + 8 + 2), so AttrSet81_24 is its last position. The
            // ids ascend but skip values, so a position cannot be worked out from the id:
            // 2130969345 sits at position 22, even though 2130969345 − 2130969322 = 23.
            AttrSet81 = new int[]{2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
                    2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
                    2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969345,
                    2130969346, 2130969347};
            AttrSet82 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 16844165, 2130968939, 2130968948, 2130969349, 2130969376};
            // AttrSet83 has 62 entries (seven lines of eight plus six), so valid positions run
            // from 0 to 61, matching the highest constant, AttrSet83_61.
            AttrSet83 = new int[]{16842766, 16842906, 16843088, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675,
                    2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968836, 2130968837,
                    2130968838, 2130968839, 2130968840, 2130968841, 2130968893, 2130968894, 2130968895, 2130968896,
                    2130968897, 2130968898, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910,
                    2130968911, 2130968961, 2130968962, 2130968963, 2130968964, 2130968968, 2130968969, 2130968970,
                    2130968971, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203,
                    2130969204, 2130969223, 2130969224, 2130969225, 2130969255, 2130969258, 2130969285, 2130969286,
                    2130969287, 2130969288, 2130969289, 2130969307, 2130969308, 2130969309};
            AttrSet84 = new int[]{16842804, 2130968899, 2130968900};
            AttrSet85 = new int[]{16842927, 16843072, 2130968690, 2130968763, 2130968764, 2130968810, 2130968811, 2130968812,
                    2130968813, 2130968814, 2130968815, 2130969122, 2130969123, 2130969162, 2130969168, 2130969173,
                    2130969174, 2130969211, 2130969303, 2130969304, 2130969305, 2130969397, 2130969399, 2130969400,
                    2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406};
            AttrSet86 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968645};
            AttrSet87 = new int[]{16842752, 16842970, 2130969188, 2130969191, 2130969380};
            AttrSet88 = new int[]{16842964, 2130968645, 2130968646};
            AttrSet89 = new int[]{16842948};
            AttrSet90 = new int[]{16842960, 16842994, 16842995};
        }
    }
}
