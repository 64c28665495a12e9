package app.resources;

/**
 * ResourceIds holds no state of its own; all its members are static and live in nested holders, so
 * callers reach them without an instance.
 */
public final class ResourceIds {

	/**
	 * attr definitions: each int[] holds one set of attribute ids, and
	 * attr_GroupN_i is the index of an attribute within attr_GroupN.
	 */
	public final static class attr {
		/**
		 * A field with an initializer, like this one, is a compile-time constant. javac copies its
		 * value into every class that reads it, so a changed value only reaches those classes once
		 * they are recompiled. Such fields can also be used as switch case labels.
		 */
		public static final int attr_Group89_2 = 2;
		public static final int attr_Group7_6 = 6;
		/**
		 * Group 18 indices appear in three runs: 0 to 2, 29 to 54, and 81 to 106. Only the largest
		 * one, 106, sets the minimum array length.
		 */
		public static final int attr_Group18_29 = 29;
		public static final int attr_Group18_81 = 81;
		public static final int attr_Group24_11 = 11;
		/**
		 * A field with no initializer is not a compile-time constant. Each read goes to this class
		 * at run time, and it cannot be used as a switch case label. Java requires it to be
		 * assigned exactly once while this class is initialized, and other code sees that assigned
		 * value, not the literal in its name.
		 */
		public static final int attr_Group27_0;
		public static final int attr_Group34_3;
		public static final int attr_Group42_0 = 0;
		public static final int attr_Group50_3;
		public static final int attr_Group54_9;
		public static final int attr_Group62_4 = 4;
		public static final int attr_Group69_0;
		public static final int attr_Group82_2;
		public static final int attr_Group84_11;
		public static final int attr_Group85_0;
		public static final int attr_Group1_0 = 0;
		public static final int attr_Group7_7 = 7;
		public static final int attr_Group17_0 = 0;
		public static final int attr_Group18_30 = 30;
		public static final int attr_Group18_82 = 82;
		public static final int attr_Group20_0;
		public static final int attr_Group24_12 = 12;
		public static final int attr_Group27_1;
		public static final int attr_Group34_4;
		public static final int attr_Group42_1 = 1;
		public static final int attr_Group50_4;
		public static final int attr_Group62_5 = 5;
		public static final int attr_Group74_0 = 0;
		public static final int attr_Group82_3;
		public static final int attr_Group84_12;
		public static final int attr_Group85_1;
		public static final int attr_Group90_0 = 0;
		public static final int attr_Group1_1 = 1;
		public static final int attr_Group17_1 = 1;
		public static final int attr_Group18_31 = 31;
		public static final int attr_Group18_83 = 83;
		public static final int attr_Group20_1;
		public static final int attr_Group27_2;
		public static final int attr_Group42_2 = 2;
		public static final int attr_Group50_5;
		public static final int attr_Group55_0;
		public static final int attr_Group62_6 = 6;
		public static final int attr_Group70_0 = 0;
		public static final int attr_Group74_1 = 1;
		public static final int attr_Group82_4;
		public static final int attr_Group84_13;
		public static final int attr_Group85_2;
		public static final int attr_Group1_2 = 2;
		public static final int attr_Group8_0 = 0;
		public static final int attr_Group17_2 = 2;
		public static final int attr_Group18_32 = 32;
		public static final int attr_Group18_84 = 84;
		public static final int attr_Group20_2;
		public static final int attr_Group25_0;
		public static final int attr_Group27_3;
		public static final int attr_Group35_0;
		public static final int attr_Group42_3 = 3;
		public static final int attr_Group50_6;
		public static final int attr_Group55_1;
		public static final int attr_Group62_7 = 7;
		public static final int attr_Group70_1 = 1;
		public static final int attr_Group74_2 = 2;
		public static final int attr_Group82_5;
		public static final int attr_Group84_14;
		public static final int attr_Group91_0 = 0;
		public static final int attr_Group1_3 = 3;
		public static final int attr_Group8_1 = 1;
		public static final int attr_Group17_3 = 3;
		public static final int attr_Group18_33 = 33;
		public static final int attr_Group18_85 = 85;
		public static final int attr_Group20_3;
		public static final int attr_Group25_1;
		public static final int attr_Group27_4;
		public static final int attr_Group35_1;
		public static final int attr_Group42_4 = 4;
		public static final int attr_Group50_7;
		public static final int attr_Group62_8 = 8;
		public static final int attr_Group70_2 = 2;
		public static final int attr_Group82_6;
		public static final int attr_Group84_15;
		public static final int attr_Group86_0 = 0;
		public static final int attr_Group91_1 = 1;
		public static final int attr_Group1_4 = 4;
		public static final int attr_Group8_2 = 2;
		public static final int attr_Group17_4 = 4;
		public static final int attr_Group18_34 = 34;
		public static final int attr_Group18_86 = 86;
		public static final int attr_Group20_4;
		public static final int attr_Group25_2;
		public static final int attr_Group27_5;
		public static final int attr_Group42_5 = 5;
		public static final int attr_Group50_8;
		public static final int attr_Group56_0;
		public static final int attr_Group70_3 = 3;
		public static final int attr_Group75_0;
		public static final int attr_Group82_7;
		public static final int attr_Group84_16;
		public static final int attr_Group86_1 = 1;
		public static final int attr_Group91_2 = 2;
		public static final int attr_Group1_5 = 5;
		public static final int attr_Group8_3 = 3;
		public static final int attr_Group17_5 = 5;
		public static final int attr_Group18_35 = 35;
		public static final int attr_Group18_87 = 87;
		public static final int attr_Group20_5;
		public static final int attr_Group25_3;
		public static final int attr_Group27_6;
		public static final int attr_Group36_0;
		public static final int attr_Group42_6 = 6;
		public static final int attr_Group50_9;
		public static final int attr_Group63_0;
		public static final int attr_Group70_4 = 4;
		public static final int attr_Group75_1;
		public static final int attr_Group82_8;
		public static final int attr_Group84_17;
		public static final int attr_Group86_2 = 2;
		public static final int attr_Group1_6 = 6;
		public static final int attr_Group8_4 = 4;
		public static final int attr_Group17_6 = 6;
		public static final int attr_Group18_36 = 36;
		public static final int attr_Group18_88 = 88;
		public static final int attr_Group20_6;
		public static final int attr_Group25_4;
		public static final int attr_Group27_7;
		public static final int attr_Group36_1;
		public static final int attr_Group42_7 = 7;
		public static final int attr_Group50_10;
		public static final int attr_Group57_0;
		public static final int attr_Group63_1;
		public static final int attr_Group70_5 = 5;
		public static final int attr_Group75_2;
		public static final int attr_Group82_9;
		public static final int attr_Group84_18;
		public static final int attr_Group86_3 = 3;
		public static final int attr_Group1_7 = 7;
		public static final int attr_Group8_5 = 5;
		public static final int attr_Group17_7 = 7;
		public static final int attr_Group18_37 = 37;
		public static final int attr_Group18_89 = 89;
		public static final int attr_Group20_7;
		public static final int attr_Group25_5;
		public static final int attr_Group27_8;
		public static final int attr_Group36_2;
		public static final int attr_Group42_8 = 8;
		public static final int attr_Group50_11;
		public static final int attr_Group57_1;
		public static final int attr_Group63_2;
		public static final int attr_Group70_6 = 6;
		public static final int attr_Group75_3;
		public static final int attr_Group82_10;
		public static final int attr_Group84_19;
		public static final int attr_Group86_4 = 4;
		public static final int attr_Group1_8 = 8;
		public static final int attr_Group17_8 = 8;
		public static final int attr_Group18_38 = 38;
		public static final int attr_Group18_90 = 90;
		public static final int attr_Group20_8;
		public static final int attr_Group25_6;
		public static final int attr_Group27_9;
		public static final int attr_Group36_3;
		public static final int attr_Group42_9 = 9;
		public static final int attr_Group50_12;
		public static final int attr_Group63_3;
		public static final int attr_Group70_7 = 7;
		public static final int attr_Group75_4;
		public static final int attr_Group82_11;
		public static final int attr_Group84_20;
		public static final int attr_Group86_5 = 5;
		public static final int attr_Group1_9 = 9;
		public static final int attr_Group9_0 = 0;
		public static final int attr_Group17_9 = 9;
		public static final int attr_Group18_39 = 39;
		public static final int attr_Group18_91 = 91;
		public static final int attr_Group20_9;
		public static final int attr_Group25_7;
		public static final int attr_Group27_10;
		public static final int attr_Group36_4;
		public static final int attr_Group42_10 = 10;
		public static final int attr_Group50_13;
		public static final int attr_Group58_0;
		public static final int attr_Group63_4;
		public static final int attr_Group70_8 = 8;
		public static final int attr_Group75_5;
		public static final int attr_Group82_12;
		public static final int attr_Group84_21;
		public static final int attr_Group86_6 = 6;
		public static final int attr_Group1_10 = 10;
		public static final int attr_Group9_1 = 1;
		public static final int attr_Group17_10 = 10;
		public static final int attr_Group18_40 = 40;
		public static final int attr_Group18_92 = 92;
		public static final int attr_Group20_10;
		public static final int attr_Group25_8;
		public static final int attr_Group27_11;
		public static final int attr_Group36_5;
		public static final int attr_Group42_11 = 11;
		public static final int attr_Group50_14;
		public static final int attr_Group58_1;
		public static final int attr_Group63_5;
		public static final int attr_Group70_9 = 9;
		public static final int attr_Group75_6;
		public static final int attr_Group82_13;
		public static final int attr_Group84_22;
		public static final int attr_Group86_7 = 7;
		public static final int attr_Group1_11 = 11;
		public static final int attr_Group17_11 = 11;
		public static final int attr_Group18_41 = 41;
		public static final int attr_Group18_93 = 93;
		public static final int attr_Group25_9;
		public static final int attr_Group27_12;
		public static final int attr_Group36_6;
		public static final int attr_Group50_15;
		public static final int attr_Group63_6;
		public static final int attr_Group70_10 = 10;
		public static final int attr_Group75_7;
		public static final int attr_Group82_14;
		public static final int attr_Group84_23;
		public static final int attr_Group86_8 = 8;
		public static final int attr_Group1_12 = 12;
		public static final int attr_Group10_0 = 0;
		public static final int attr_Group17_12 = 12;
		public static final int attr_Group18_42 = 42;
		public static final int attr_Group18_94 = 94;
		public static final int attr_Group21_0;
		public static final int attr_Group25_10;
		public static final int attr_Group27_13;
		public static final int attr_Group36_7;
		public static final int attr_Group43_0 = 0;
		/**
		 * attr_Group50_16 and attr_Group50_17 are constants, while their neighbours in the same
		 * group are assigned elsewhere. Only these two can serve as switch labels, and code that
		 * switches on group 50 indices has to stay within them.
		 */
		public static final int attr_Group50_16 = 16;
		public static final int attr_Group59_0;
		public static final int attr_Group63_7;
		public static final int attr_Group70_11 = 11;
		public static final int attr_Group82_15;
		public static final int attr_Group84_24;
		public static final int attr_Group86_9 = 9;
		public static final int attr_Group1_13 = 13;
		public static final int attr_Group10_1 = 1;
		public static final int attr_Group17_13 = 13;
		public static final int attr_Group18_43 = 43;
		public static final int attr_Group18_95 = 95;
		public static final int attr_Group21_1;
		public static final int attr_Group25_11;
		public static final int attr_Group27_14;
		public static final int attr_Group36_8;
		public static final int attr_Group43_1 = 1;
		public static final int attr_Group50_17 = 17;
		public static final int attr_Group59_1;
		public static final int attr_Group63_8;
		public static final int attr_Group70_12 = 12;
		public static final int attr_Group76_0 = 0;
		public static final int attr_Group82_16;
		public static final int attr_Group84_25;
		public static final int attr_Group86_10 = 10;
		public static final int attr_Group1_14 = 14;
		public static final int attr_Group10_2 = 2;
		public static final int attr_Group17_14 = 14;
		public static final int attr_Group18_44 = 44;
		public static final int attr_Group18_96 = 96;
		public static final int attr_Group21_2;
		public static final int attr_Group25_12;
		public static final int attr_Group27_15;
		public static final int attr_Group36_9;
		public static final int attr_Group50_18;
		public static final int attr_Group59_2;
		public static final int attr_Group63_9;
		public static final int attr_Group70_13 = 13;
		public static final int attr_Group76_1 = 1;
		public static final int attr_Group82_17;
		public static final int attr_Group84_26;
		public static final int attr_Group86_11 = 11;
		public static final int attr_Group1_15 = 15;
		public static final int attr_Group10_3 = 3;
		public static final int attr_Group17_15 = 15;
		public static final int attr_Group18_45 = 45;
		public static final int attr_Group18_97 = 97;
		public static final int attr_Group21_3;
		public static final int attr_Group25_13;
		public static final int attr_Group36_10;
		public static final int attr_Group44_0;
		public static final int attr_Group50_19;
		public static final int attr_Group63_10;
		public static final int attr_Group70_14 = 14;
		public static final int attr_Group76_2 = 2;
		public static final int attr_Group82_18;
		public static final int attr_Group84_27;
		public static final int attr_Group86_12 = 12;
		public static final int attr_Group1_16 = 16;
		public static final int attr_Group17_16 = 16;
		public static final int attr_Group18_46 = 46;
		public static final int attr_Group18_98 = 98;
		public static final int attr_Group21_4;
		public static final int attr_Group25_14;
		public static final int attr_Group28_0;
		public static final int attr_Group36_11;
		public static final int attr_Group44_1;
		public static final int attr_Group60_0 = 0;
		public static final int attr_Group63_11;
		public static final int attr_Group70_15 = 15;
		public static final int attr_Group76_3 = 3;
		public static final int attr_Group82_19;
		public static final int attr_Group84_28;
		public static final int attr_Group86_13 = 13;
		public static final int attr_Group1_17 = 17;
		public static final int attr_Group11_0;
		public static final int attr_Group17_17 = 17;
		public static final int attr_Group18_47 = 47;
		public static final int attr_Group18_99 = 99;
		public static final int attr_Group21_5;
		public static final int attr_Group25_15;
		public static final int attr_Group28_1;
		public static final int attr_Group36_12;
		public static final int attr_Group44_2;
		public static final int attr_Group51_0;
		public static final int attr_Group60_1 = 1;
		public static final int attr_Group63_12;
		public static final int attr_Group70_16 = 16;
		public static final int attr_Group76_4 = 4;
		public static final int attr_Group82_20;
		public static final int attr_Group84_29;
		public static final int attr_Group86_14 = 14;
		public static final int attr_Group1_18 = 18;
		public static final int attr_Group11_1;
		public static final int attr_Group17_18 = 18;
		public static final int attr_Group18_48 = 48;
		public static final int attr_Group18_100 = 100;
		public static final int attr_Group21_6;
		public static final int attr_Group25_16;
		/**
		 * attr_Group36_13 and attr_Group36_14 are constants, unlike the rest of group 36, so only
		 * these two members of the group are inlined by javac.
		 */
		public static final int attr_Group36_13 = 13;
		public static final int attr_Group51_1;
		public static final int attr_Group60_2 = 2;
		public static final int attr_Group63_13;
		public static final int attr_Group82_21;
		public static final int attr_Group84_30;
		public static final int attr_Group86_15 = 15;
		public static final int attr_Group1_19 = 19;
		public static final int attr_Group11_2;
		public static final int attr_Group17_19 = 19;
		public static final int attr_Group18_49 = 49;
		public static final int attr_Group18_101 = 101;
		public static final int attr_Group21_7;
		public static final int attr_Group25_17;
		public static final int attr_Group29_0 = 0;
		public static final int attr_Group36_14 = 14;
		public static final int attr_Group45_0 = 0;
		public static final int attr_Group51_2;
		public static final int attr_Group60_3 = 3;
		public static final int attr_Group63_14;
		public static final int attr_Group71_0;
		public static final int attr_Group77_0 = 0;
		public static final int attr_Group82_22;
		public static final int attr_Group84_31;
		public static final int attr_Group86_16 = 16;
		public static final int attr_Group1_20 = 20;
		public static final int attr_Group11_3;
		public static final int attr_Group17_20 = 20;
		public static final int attr_Group18_50 = 50;
		public static final int attr_Group18_102 = 102;
		public static final int attr_Group21_8;
		public static final int attr_Group25_18;
		public static final int attr_Group29_1 = 1;
		public static final int attr_Group36_15;
		public static final int attr_Group45_1 = 1;
		public static final int attr_Group60_4 = 4;
		public static final int attr_Group63_15;
		public static final int attr_Group71_1;
		public static final int attr_Group77_1 = 1;
		public static final int attr_Group82_23;
		public static final int attr_Group84_32;
		public static final int attr_Group86_17 = 17;
		public static final int attr_Group1_21 = 21;
		public static final int attr_Group11_4;
		public static final int attr_Group18_51 = 51;
		public static final int attr_Group18_103 = 103;
		public static final int attr_Group21_9;
		public static final int attr_Group25_19;
		public static final int attr_Group29_2 = 2;
		public static final int attr_Group36_16;
		public static final int attr_Group45_2 = 2;
		public static final int attr_Group52_0 = 0;
		public static final int attr_Group60_5 = 5;
		public static final int attr_Group63_16;
		public static final int attr_Group71_2;
		public static final int attr_Group77_2 = 2;
		public static final int attr_Group82_24;
		public static final int attr_Group84_33;
		public static final int attr_Group86_18 = 18;
		public static final int attr_Group1_22 = 22;
		public static final int attr_Group11_5;
		/**
		 * Every field here that has an initializer holds exactly the number after its last
		 * underscore. New or renumbered fields have to keep that match, because the value is read
		 * as a position in the array, not as an id.
		 */
		public static final int attr_Group18_0 = 0;
		public static final int attr_Group18_52 = 52;
		public static final int attr_Group18_104 = 104;
		public static final int attr_Group21_10;
		public static final int attr_Group25_20;
		public static final int attr_Group45_3 = 3;
		public static final int attr_Group52_1;
		public static final int attr_Group63_17;
		public static final int attr_Group71_3;
		public static final int attr_Group77_3 = 3;
		public static final int attr_Group84_34;
		public static final int attr_Group86_19 = 19;
		public static final int attr_Group1_23 = 23;
		public static final int attr_Group11_6;
		public static final int attr_Group18_1 = 1;
		public static final int attr_Group18_53 = 53;
		public static final int attr_Group18_105 = 105;
		public static final int attr_Group21_11;
		public static final int attr_Group25_21;
		public static final int attr_Group30_0 = 0;
		public static final int attr_Group37_0;
		public static final int attr_Group45_4 = 4;
		public static final int attr_Group52_2;
		public static final int attr_Group61_0 = 0;
		public static final int attr_Group63_18;
		public static final int attr_Group71_4;
		public static final int attr_Group77_4 = 4;
		public static final int attr_Group83_0;
		public static final int attr_Group84_35;
		public static final int attr_Group86_20 = 20;
		public static final int attr_Group1_24 = 24;
		public static final int attr_Group11_7;
		public static final int attr_Group18_2 = 2;
		public static final int attr_Group18_54 = 54;
		public static final int attr_Group18_106 = 106;
		public static final int attr_Group25_22;
		public static final int attr_Group30_1 = 1;
		public static final int attr_Group45_5 = 5;
		public static final int attr_Group52_3;
		public static final int attr_Group61_1 = 1;
		public static final int attr_Group63_19;
		public static final int attr_Group71_5;
		public static final int attr_Group77_5 = 5;
		public static final int attr_Group83_1;
		public static final int attr_Group84_36;
		public static final int attr_Group86_21 = 21;
		/**
		 * final fixes only the array reference; the elements can still be written through it. Each
		 * index constant is used as attr_GroupN[i], so an array must have more entries than the
		 * largest index named for it. Otherwise that read throws ArrayIndexOutOfBoundsException.
		 */
		public static final int[] attr_Group1;
		public static final int[] attr_Group2;
		public static final int[] attr_Group3;
		public static final int[] attr_Group4;
		public static final int[] attr_Group5;
		public static final int[] attr_Group6;
		public static final int[] attr_Group7;
		public static final int[] attr_Group8;
		public static final int[] attr_Group9;
		public static final int[] attr_Group10;
		public static final int[] attr_Group11;
		public static final int[] attr_Group12;
		public static final int[] attr_Group13;
		public static final int[] attr_Group14;
		public static final int[] attr_Group15;
		public static final int[] attr_Group16;
		public static final int[] attr_Group17;
		/**
		 * Named indices here reach attr_Group18_106 = 106, so attr_Group18 needs at least 107
		 * entries for attr_Group18[attr_Group18_106] to be a valid read.
		 */
		public static final int[] attr_Group18;
		public static final int[] attr_Group19;
		public static final int[] attr_Group20;
		public static final int[] attr_Group21;
		public static final int[] attr_Group22;
		public static final int[] attr_Group23;
		public static final int[] attr_Group24;
		public static final int[] attr_Group25;
		public static final int[] attr_Group26;
		public static final int[] attr_Group27;
		public static final int[] attr_Group28;
		public static final int[] attr_Group29;
		public static final int[] attr_Group30;
		public static final int[] attr_Group31;
		public static final int[] attr_Group32;
		public static final int[] attr_Group33;
		public static final int[] attr_Group34;
		public static final int[] attr_Group35;
		public static final int[] attr_Group36;
		public static final int[] attr_Group37;
		public static final int[] attr_Group38;
		public static final int[] attr_Group39;
		public static final int[] attr_Group40;
		public static final int[] attr_Group41;
		public static final int[] attr_Group42;
		public static final int[] attr_Group43;
		public static final int[] attr_Group44;
		public static final int[] attr_Group45;
		public static final int[] attr_Group46;
		public static final int[] attr_Group47;
		public static final int[] attr_Group48;
		public static final int[] attr_Group49;
		public static final int[] attr_Group50;
		public static final int[] attr_Group51;
		public static final int[] attr_Group52;
		public static final int[] attr_Group53;
		public static final int[] attr_Group54;
		public static final int[] attr_Group55;
		public static final int[] attr_Group56;
		public static final int[] attr_Group57;
		public static final int[] attr_Group58;
		public static final int[] attr_Group59;
		public static final int[] attr_Group60;
		public static final int[] attr_Group61;
		public static final int[] attr_Group62;
		public static final int[] attr_Group63;
		public static final int[] attr_Group64;
		public static final int[] attr_Group65;
		public static final int[] attr_Group66;
		public static final int[] attr_Group67;
		public static final int[] attr_Group68;
		public static final int[] attr_Group69;
		public static final int[] attr_Group70;
		public static final int[] attr_Group71;
		public static final int[] attr_Group72;
		public static final int[] attr_Group73;
		public static final int[] attr_Group74;
		public static final int[] attr_Group75;
		public static final int[] attr_Group76;
		public static final int[] attr_Group77;
		public static final int[] attr_Group78;
		public static final int[] attr_Group79;
		public static final int[] attr_Group80;
		public static final int[] attr_Group81;
		public static final int[] attr_Group82;
		public static final int[] attr_Group83;
		/**
		 * Names run up to attr_Group84_36, so if that field holds 36 like the rule says,
		 * attr_Group84 needs at least 37 entries.
		 */
		public static final int[] attr_Group84;
		public static final int[] attr_Group85;
		/**
		 * Named indices reach attr_Group86_21 = 21, so attr_Group86 needs at least 22 entries.
		 */
		public static final int[] attr_Group86;
		public static final int[] attr_Group87;
		public static final int[] attr_Group88;
		public static final int[] attr_Group89;
		public static final int[] attr_Group90;
		public static final int[] attr_Group91;
	}
}
