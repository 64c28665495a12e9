package app.resources;

/**
 * Holder for two nested tables of int constants. Every member is static, so callers read the
 * values through the nested class names.
 */
public final class ResourceIds {

    /**
     * Each name's hex suffix is its value written in hex. For example, 2131952340 is 0x7F130000
     * (2131951616) plus 0x2D4 (724), which gives ID_7F1302D4. Values run from 2131951617
     * (ID_7F130001) to 2131952365 (ID_7F1302ED). The names are unique and each matches its value,
     * so no two fields here hold the same number. Fields are not declared in value order, so look
     * one up by name rather than by its position in the list.
     */
    public static final class Ids {
        /**
         * A field declared with no initializer is a blank final. Java requires it to be assigned
         * exactly once, in the static block below. Declaring a new one without adding its
         * assignment there fails to compile, and so does assigning it twice or giving it both an
         * initializer and a block assignment.
         */
        public static final int ID_7F1302D4;
        public static final int ID_7F1301D7;
        public static final int ID_7F1302D5;
        public static final int ID_7F1302A2;
        public static final int ID_7F13019E;
        public static final int ID_7F130168;
        public static final int ID_7F1302AE;
        public static final int ID_7F1301A8;
        public static final int ID_7F1301A9;
        public static final int ID_7F1302B4;
        public static final int ID_7F1302B0;
        public static final int ID_7F1302B2;
        /**
         * A field with an initializer on its own line is a compile-time constant. javac copies its
         * value into every class that reads it, so those classes keep the old number until they
         * are recompiled too. These fields can serve as switch case labels and annotation values.
         */
        public static final int ID_7F130001 = 2131951617;
        public static final int ID_7F1302B5;
        public static final int ID_7F1302E9;
        public static final int ID_7F1302B6;
        public static final int ID_7F1302B7;
        public static final int ID_7F130284;
        public static final int ID_7F130285;
        public static final int ID_7F1302B9;
        public static final int ID_7F1302ED;
        public static final int ID_7F130286;
        public static final int ID_7F130287;
        public static final int ID_7F130288;
        public static final int ID_7F1302BC;
        public static final int ID_7F130289;
        public static final int ID_7F1302BD;
        public static final int ID_7F13028A;
        public static final int ID_7F1300DE;
        public static final int ID_7F13028C;
        public static final int ID_7F13028D;
        public static final int ID_7F1300AD = 2131951789;
        public static final int ID_7F1300E5;
        public static final int ID_7F130155 = 2131951957;
        public static final int ID_7F130183 = 2131952003;
        public static final int ID_7F130238 = 2131952184;
        public static final int ID_7F1301C3 = 2131952067;
        public static final int ID_7F1301F9 = 2131952121;
        public static final int ID_7F13025B = 2131952219;
        public static final int ID_7F13028F = 2131952271;
        public static final int ID_7F1302C3 = 2131952323;
        public static final int ID_7F130011 = 2131951633;
        public static final int ID_7F130046 = 2131951686;
        public static final int ID_7F130077 = 2131951735;
        public static final int ID_7F1300AE = 2131951790;
        public static final int ID_7F1300E6 = 2131951846;
        public static final int ID_7F130156 = 2131951958;
        public static final int ID_7F130184 = 2131952004;
        public static final int ID_7F13020B = 2131952139;
        public static final int ID_7F1301C4 = 2131952068;
        public static final int ID_7F1301FA = 2131952122;
        public static final int ID_7F13025C = 2131952220;
        public static final int ID_7F130290 = 2131952272;
        public static final int ID_7F1302C4 = 2131952324;
        public static final int ID_7F130013 = 2131951635;
        public static final int ID_7F130047 = 2131951687;
        public static final int ID_7F130078 = 2131951736;
        public static final int ID_7F1300AF = 2131951791;
        public static final int ID_7F1300E7 = 2131951847;
        public static final int ID_7F130157 = 2131951959;
        public static final int ID_7F130185 = 2131952005;
        public static final int ID_7F13020C = 2131952140;
        public static final int ID_7F1301C6 = 2131952070;
        public static final int ID_7F1301FB = 2131952123;
        public static final int ID_7F13025D = 2131952221;
        public static final int ID_7F130291 = 2131952273;
        public static final int ID_7F1302C5 = 2131952325;
        public static final int ID_7F130014 = 2131951636;
        public static final int ID_7F130048 = 2131951688;
        public static final int ID_7F130079 = 2131951737;
        public static final int ID_7F1300B0 = 2131951792;
        public static final int ID_7F1300E8;
        public static final int ID_7F130158 = 2131951960;
        public static final int ID_7F130186 = 2131952006;
        public static final int ID_7F13020D = 2131952141;
        public static final int ID_7F1301C7 = 2131952071;
        public static final int ID_7F1301FC = 2131952124;
        public static final int ID_7F13025E = 2131952222;
        public static final int ID_7F130292 = 2131952274;
        public static final int ID_7F1302C6 = 2131952326;
        public static final int ID_7F130015 = 2131951637;
        public static final int ID_7F130049 = 2131951689;
        public static final int ID_7F13007A = 2131951738;
        public static final int ID_7F1300B1 = 2131951793;
        public static final int ID_7F1300E9 = 2131951849;
        public static final int ID_7F130144 = 2131951940;
        public static final int ID_7F130187 = 2131952007;
        public static final int ID_7F13020E = 2131952142;
        public static final int ID_7F1301CA = 2131952074;
        public static final int ID_7F1301FD = 2131952125;
        public static final int ID_7F13025F = 2131952223;
        public static final int ID_7F130293 = 2131952275;
        public static final int ID_7F1302C7 = 2131952327;
        public static final int ID_7F130016 = 2131951638;
        public static final int ID_7F13006B = 2131951723;
        public static final int ID_7F13007B = 2131951739;
        public static final int ID_7F1300B2 = 2131951794;
        public static final int ID_7F1300EA = 2131951850;
        public static final int ID_7F130145 = 2131951941;
        public static final int ID_7F130188 = 2131952008;
        public static final int ID_7F13020F = 2131952143;
        public static final int ID_7F1301C8 = 2131952072;
        public static final int ID_7F130205 = 2131952133;
        public static final int ID_7F130260 = 2131952224;
        public static final int ID_7F130294 = 2131952276;
        public static final int ID_7F1302C8 = 2131952328;
        public static final int ID_7F130017 = 2131951639;
        public static final int ID_7F13006C = 2131951724;
        public static final int ID_7F13007C = 2131951740;
        public static final int ID_7F1300B3 = 2131951795;
        public static final int ID_7F1300EB = 2131951851;
        public static final int ID_7F130146 = 2131951942;
        public static final int ID_7F130189 = 2131952009;
        public static final int ID_7F130210 = 2131952144;
        public static final int ID_7F1301C9 = 2131952073;
        public static final int ID_7F1301FE = 2131952126;
        public static final int ID_7F130261 = 2131952225;
        public static final int ID_7F130295 = 2131952277;
        public static final int ID_7F1302C9 = 2131952329;
        public static final int ID_7F130018 = 2131951640;
        public static final int ID_7F13006D = 2131951725;
        public static final int ID_7F13007D = 2131951741;
        public static final int ID_7F1300B4 = 2131951796;
        public static final int ID_7F1300EC = 2131951852;
        public static final int ID_7F130147 = 2131951943;
        public static final int ID_7F13018A = 2131952010;
        public static final int ID_7F130211 = 2131952145;
        public static final int ID_7F1301CC = 2131952076;
        public static final int ID_7F1301FF = 2131952127;
        public static final int ID_7F130262 = 2131952226;
        public static final int ID_7F130296 = 2131952278;
        public static final int ID_7F1302CA = 2131952330;
        public static final int ID_7F130019 = 2131951641;
        public static final int ID_7F13006E = 2131951726;
        public static final int ID_7F130085 = 2131951749;
        public static final int ID_7F1300B5 = 2131951797;
        public static final int ID_7F1300ED = 2131951853;
        public static final int ID_7F130148 = 2131951944;
        public static final int ID_7F13018B = 2131952011;
        public static final int ID_7F130212 = 2131952146;
        public static final int ID_7F1301CD = 2131952077;
        public static final int ID_7F130200 = 2131952128;
        public static final int ID_7F130263 = 2131952227;
        public static final int ID_7F130297 = 2131952279;
        public static final int ID_7F1302CB = 2131952331;
        public static final int ID_7F13001A = 2131951642;
        public static final int ID_7F13006F = 2131951727;
        public static final int ID_7F130081 = 2131951745;
        public static final int ID_7F1300B6 = 2131951798;
        public static final int ID_7F1300EE = 2131951854;
        public static final int ID_7F130149 = 2131951945;
        public static final int ID_7F13018C = 2131952012;
        public static final int ID_7F130213 = 2131952147;
        public static final int ID_7F1301CE = 2131952078;
        public static final int ID_7F130201 = 2131952129;
        public static final int ID_7F130264 = 2131952228;
        public static final int ID_7F130298 = 2131952280;
        public static final int ID_7F1302CC = 2131952332;
        public static final int ID_7F13001B = 2131951643;
        public static final int ID_7F130070 = 2131951728;
        public static final int ID_7F130082 = 2131951746;
        public static final int ID_7F1300B7 = 2131951799;
        public static final int ID_7F130104 = 2131951876;
        public static final int ID_7F13015E = 2131951966;
        public static final int ID_7F13018D = 2131952013;
        public static final int ID_7F130214 = 2131952148;
        public static final int ID_7F1301D1 = 2131952081;
        public static final int ID_7F130202 = 2131952130;
        public static final int ID_7F130265 = 2131952229;
        public static final int ID_7F130299;
        public static final int ID_7F1302CD = 2131952333;
        public static final int ID_7F13001C = 2131951644;
        public static final int ID_7F130071 = 2131951729;
        public static final int ID_7F130083 = 2131951747;
        public static final int ID_7F1300B8 = 2131951800;
        public static final int ID_7F130105 = 2131951877;
        public static final int ID_7F13015F = 2131951967;
        public static final int ID_7F13018E = 2131952014;
        public static final int ID_7F130215 = 2131952149;
        public static final int ID_7F1301CF = 2131952079;
        public static final int ID_7F130203 = 2131952131;
        public static final int ID_7F130266 = 2131952230;
        public static final int ID_7F13029A;
        public static final int ID_7F1302CE = 2131952334;

        static {
            // Check: 0x2D4 is 724, and 2131951616 plus 724 is 2131952340. Keep each assignment's
            // number equal to the hex in the name it is assigned to.
            ID_7F1302D4 = 2131952340;
            ID_7F1301D7 = 2131952087;
            ID_7F1302D5 = 2131952341;
            ID_7F1302A2 = 2131952290;
            ID_7F13019E = 2131952030;
            ID_7F130168 = 2131951976;
            ID_7F1302AE = 2131952302;
            ID_7F1301A8 = 2131952040;
            ID_7F1301A9 = 2131952041;
            ID_7F1302B4 = 2131952308;
            ID_7F1302B0 = 2131952304;
            ID_7F1302B2 = 2131952306;
            ID_7F1302B5 = 2131952309;
            ID_7F1302E9 = 2131952361;
            ID_7F1302B6 = 2131952310;
            ID_7F1302B7 = 2131952311;
            ID_7F130284 = 2131952260;
            ID_7F130285 = 2131952261;
            ID_7F1302B9 = 2131952313;
            ID_7F1302ED = 2131952365;
            ID_7F130286 = 2131952262;
            ID_7F130287 = 2131952263;
            ID_7F130288 = 2131952264;
            ID_7F1302BC = 2131952316;
            ID_7F130289 = 2131952265;
            ID_7F1302BD = 2131952317;
            ID_7F13028A = 2131952266;
            ID_7F1300DE = 2131951838;
            ID_7F13028C = 2131952268;
            ID_7F13028D = 2131952269;
            ID_7F1300E5 = 2131951845;
            ID_7F1300E8 = 2131951848;
            ID_7F130299 = 2131952281;
            // ID_7F13029A is 0x7F130000 plus 0x29A (666), which is 2131952282. It is one above
            // ID_7F130299, matching the one-step gap between their suffixes.
            ID_7F13029A = 2131952282;
        }

        /**
         * The private constructor stops anyone creating an Ids instance; the class only holds
         * static constants.
         */
        private Ids() {}
    }

    /**
     * Small non-negative positions, not unique keys. Many entries share a value, for example
     * ENTRY_390 and ENTRY_598 are both 2 and many are 0. No field can be recovered from a value
     * alone. Lines are laid out in rows whose suffixes step by 52 (ENTRY_27, ENTRY_79, ENTRY_131,
     * ...), so neighbouring lines are usually not neighbouring values.
     */
    public static final class Indices {
        /**
         * ENTRY_14 and ENTRY_26 through ENTRY_29 each hold their suffix minus one: 13, 25, 26, 27,
         * 28.
         */
        public static final int ENTRY_14 = 13;
        public static final int ENTRY_26 = 25;
        /**
         * From ENTRY_130 = 3 up to ENTRY_251 = 124, each value is its suffix minus 127. For
         * example, ENTRY_182 = 55 and ENTRY_200 = 73. A value added in this span should follow the
         * same offset, or it will collide with a neighbour's position.
         */
        public static final int ENTRY_130 = 3;
        public static final int ENTRY_182 = 55;
        public static final int ENTRY_234 = 107;
        public static final int ENTRY_286;
        public static final int ENTRY_338;
        public static final int ENTRY_390 = 2;
        public static final int ENTRY_442;
        public static final int ENTRY_494 = 6;
        public static final int ENTRY_546;
        public static final int ENTRY_598 = 2;
        public static final int ENTRY_650;
        public static final int ENTRY_702;
        public static final int ENTRY_806;
        public static final int ENTRY_858;
        /**
         * ENTRY_910 through ENTRY_917 hold 22 through 29, which is the suffix minus 888.
         */
        public static final int ENTRY_910 = 22;
        public static final int ENTRY_27 = 26;
        /**
         * ENTRY_79 to ENTRY_82 count 0 to 3. Later runs restart at 0: ENTRY_87 to ENTRY_90,
         * ENTRY_92 to ENTRY_95, and ENTRY_97 to ENTRY_103 (0 to 6). A value therefore gives a
         * position within its own run, not across runs.
         */
        public static final int ENTRY_79 = 0;
        public static final int ENTRY_131 = 4;
        public static final int ENTRY_183 = 56;
        public static final int ENTRY_235 = 108;
        public static final int ENTRY_287;
        public static final int ENTRY_339;
        public static final int ENTRY_391 = 3;
        public static final int ENTRY_443;
        public static final int ENTRY_495 = 7;
        public static final int ENTRY_547;
        public static final int ENTRY_599 = 3;
        public static final int ENTRY_703;
        /**
         * ENTRY_755 and ENTRY_757 are both 0. From ENTRY_757 through ENTRY_770 each value is the
         * suffix minus 757; for example, ENTRY_763 = 6 and ENTRY_770 = 13.
         */
        public static final int ENTRY_755 = 0;
        public static final int ENTRY_807;
        public static final int ENTRY_859;
        public static final int ENTRY_911 = 23;
        public static final int ENTRY_28 = 27;
        public static final int ENTRY_80 = 1;
        public static final int ENTRY_132 = 5;
        public static final int ENTRY_184 = 57;
        public static final int ENTRY_236 = 109;
        public static final int ENTRY_288;
        public static final int ENTRY_340;
        public static final int ENTRY_496 = 8;
        public static final int ENTRY_548;
        public static final int ENTRY_600 = 4;
        public static final int ENTRY_652 = 0;
        public static final int ENTRY_704;
        public static final int ENTRY_808;
        public static final int ENTRY_860;
        public static final int ENTRY_912 = 24;
        public static final int ENTRY_29 = 28;
        public static final int ENTRY_81 = 2;
        public static final int ENTRY_133 = 6;
        public static final int ENTRY_185 = 58;
        public static final int ENTRY_237 = 110;
        public static final int ENTRY_289;
        public static final int ENTRY_341;
        /**
         * ENTRY_393 and ENTRY_394 hold 0 and 1. From ENTRY_396 = 0 through ENTRY_402 = 6 the value
         * is the suffix minus 396, so this run also restarts at zero.
         */
        public static final int ENTRY_393 = 0;
        public static final int ENTRY_445 = 0;
        public static final int ENTRY_549;
        public static final int ENTRY_601 = 5;
        public static final int ENTRY_653 = 1;
        public static final int ENTRY_705;
        public static final int ENTRY_757 = 0;
        public static final int ENTRY_809;
        public static final int ENTRY_861;
        public static final int ENTRY_913 = 25;
        public static final int ENTRY_82 = 3;
        public static final int ENTRY_134 = 7;
        public static final int ENTRY_186 = 59;
        public static final int ENTRY_238 = 111;
        public static final int ENTRY_290;
        public static final int ENTRY_342;
        public static final int ENTRY_394 = 1;
        public static final int ENTRY_446 = 1;
        public static final int ENTRY_498 = 0;
        public static final int ENTRY_550;
        public static final int ENTRY_602 = 6;
        public static final int ENTRY_654 = 2;
        public static final int ENTRY_758 = 1;
        public static final int ENTRY_810;
        public static final int ENTRY_862;
        public static final int ENTRY_914 = 26;
        public static final int ENTRY_31 = 0;
        public static final int ENTRY_135 = 8;
        public static final int ENTRY_187 = 60;
        public static final int ENTRY_239 = 112;
        public static final int ENTRY_291;
        public static final int ENTRY_343;
        public static final int ENTRY_447 = 2;
        public static final int ENTRY_499 = 1;
        public static final int ENTRY_603 = 7;
        public static final int ENTRY_707;
        public static final int ENTRY_759 = 2;
        public static final int ENTRY_811;
        public static final int ENTRY_863;
        public static final int ENTRY_915 = 27;
        public static final int ENTRY_84;
        public static final int ENTRY_136 = 9;
        public static final int ENTRY_188 = 61;
        public static final int ENTRY_240 = 113;
        public static final int ENTRY_292;
        public static final int ENTRY_344;
        public static final int ENTRY_396 = 0;
        public static final int ENTRY_448 = 3;
        public static final int ENTRY_500 = 2;
        public static final int ENTRY_552;
        public static final int ENTRY_604 = 8;
        public static final int ENTRY_656 = 0;
        public static final int ENTRY_708;
        public static final int ENTRY_760 = 3;
        public static final int ENTRY_812;
        public static final int ENTRY_864;
        public static final int ENTRY_916 = 28;
        public static final int ENTRY_33 = 0;
        public static final int ENTRY_85;
        public static final int ENTRY_137 = 10;
        public static final int ENTRY_189 = 62;
        public static final int ENTRY_241 = 114;
        public static final int ENTRY_293;
        public static final int ENTRY_345;
        public static final int ENTRY_397 = 1;
        public static final int ENTRY_449 = 4;
        public static final int ENTRY_501 = 3;
        public static final int ENTRY_553;
        public static final int ENTRY_605 = 9;
        public static final int ENTRY_761 = 4;
        public static final int ENTRY_813;
        public static final int ENTRY_865;
        public static final int ENTRY_917 = 29;
        public static final int ENTRY_138 = 11;
        public static final int ENTRY_190 = 63;
        public static final int ENTRY_242 = 115;
        public static final int ENTRY_294;
        public static final int ENTRY_346;
        public static final int ENTRY_398 = 2;
        public static final int ENTRY_450 = 5;
        public static final int ENTRY_554;
        public static final int ENTRY_606 = 10;
        public static final int ENTRY_658 = 0;
        public static final int ENTRY_710;
        public static final int ENTRY_762 = 5;
        public static final int ENTRY_814;
        public static final int ENTRY_866;
        public static final int ENTRY_87 = 0;
        public static final int ENTRY_139 = 12;
        public static final int ENTRY_191 = 64;
        public static final int ENTRY_243 = 116;
        public static final int ENTRY_295;
        public static final int ENTRY_347;
        public static final int ENTRY_399 = 3;
        public static final int ENTRY_451 = 6;
        public static final int ENTRY_503 = 0;
        public static final int ENTRY_555;
        public static final int ENTRY_607 = 11;
        public static final int ENTRY_659 = 1;
        public static final int ENTRY_711;
        public static final int ENTRY_763 = 6;
        /**
         * ENTRY_815, ENTRY_817 and ENTRY_819 hold 11, 13 and 15, which is the suffix minus 804.
         * Their gaps of two keep the same spacing as the suffixes.
         */
        public static final int ENTRY_815 = 11;
        public static final int ENTRY_867;
        public static final int ENTRY_919;
        public static final int ENTRY_36 = 0;
        public static final int ENTRY_88 = 1;
        public static final int ENTRY_140 = 13;
        public static final int ENTRY_192 = 65;
        public static final int ENTRY_244 = 117;
        public static final int ENTRY_296;
        public static final int ENTRY_348;
        public static final int ENTRY_400 = 4;
        public static final int ENTRY_504 = 1;
        public static final int ENTRY_556;
        public static final int ENTRY_608 = 12;
        public static final int ENTRY_712;
        public static final int ENTRY_764 = 7;
        public static final int ENTRY_816;
        public static final int ENTRY_868;
        public static final int ENTRY_920;
        public static final int ENTRY_37 = 1;
        public static final int ENTRY_89 = 2;
        public static final int ENTRY_141 = 14;
        public static final int ENTRY_193 = 66;
        public static final int ENTRY_245 = 118;
        public static final int ENTRY_297 = 11;
        public static final int ENTRY_349;
        public static final int ENTRY_401 = 5;
        public static final int ENTRY_453 = 0;
        public static final int ENTRY_557;
        public static final int ENTRY_609 = 13;
        public static final int ENTRY_661 = 0;
        public static final int ENTRY_713;
        public static final int ENTRY_765 = 8;
        public static final int ENTRY_817 = 13;
        public static final int ENTRY_869;
        public static final int ENTRY_921;
        public static final int ENTRY_38 = 2;
        public static final int ENTRY_90 = 3;
        public static final int ENTRY_142 = 15;
        public static final int ENTRY_194 = 67;
        public static final int ENTRY_246 = 119;
        public static final int ENTRY_350;
        public static final int ENTRY_402 = 6;
        public static final int ENTRY_454 = 1;
        public static final int ENTRY_506;
        public static final int ENTRY_558;
        public static final int ENTRY_610 = 14;
        public static final int ENTRY_662 = 1;
        public static final int ENTRY_714;
        public static final int ENTRY_766 = 9;
        public static final int ENTRY_818;
        public static final int ENTRY_870;
        public static final int ENTRY_922;
        public static final int ENTRY_39 = 3;
        public static final int ENTRY_143 = 16;
        public static final int ENTRY_195 = 68;
        public static final int ENTRY_247 = 120;
        /**
         * ENTRY_299 = 0 stands alone. From ENTRY_301 = 0 through ENTRY_311 = 10 each value is the
         * suffix minus 301; for example, ENTRY_305 = 4.
         */
        public static final int ENTRY_299 = 0;
        /**
         * ENTRY_351 = 36 and ENTRY_297 = 11 fit none of the nearby offset runs. Check them against
         * their users before renumbering anything around them.
         */
        public static final int ENTRY_351 = 36;
        public static final int ENTRY_455 = 2;
        public static final int ENTRY_507;
        public static final int ENTRY_559;
        public static final int ENTRY_611 = 15;
        public static final int ENTRY_663 = 2;
        public static final int ENTRY_715;
        public static final int ENTRY_767 = 10;
        public static final int ENTRY_819 = 15;
        public static final int ENTRY_871;
        public static final int ENTRY_923;
        public static final int ENTRY_40 = 4;
        public static final int ENTRY_92 = 0;
        public static final int ENTRY_144 = 17;
        public static final int ENTRY_196 = 69;
        public static final int ENTRY_248 = 121;
        public static final int ENTRY_352;
        public static final int ENTRY_404 = 0;
        public static final int ENTRY_456 = 3;
        public static final int ENTRY_508;
        public static final int ENTRY_560;
        public static final int ENTRY_612 = 16;
        public static final int ENTRY_664 = 3;
        public static final int ENTRY_716;
        public static final int ENTRY_768 = 11;
        public static final int ENTRY_872;
        public static final int ENTRY_924;
        public static final int ENTRY_41 = 5;
        public static final int ENTRY_93 = 1;
        public static final int ENTRY_145 = 18;
        public static final int ENTRY_197 = 70;
        public static final int ENTRY_249 = 122;
        public static final int ENTRY_301 = 0;
        public static final int ENTRY_353;
        public static final int ENTRY_405 = 1;
        public static final int ENTRY_457 = 4;
        public static final int ENTRY_509;
        public static final int ENTRY_561;
        public static final int ENTRY_613 = 17;
        public static final int ENTRY_665 = 4;
        public static final int ENTRY_717;
        public static final int ENTRY_769 = 12;
        public static final int ENTRY_821;
        /**
         * ENTRY_873 and ENTRY_874 hold 52 and 53, the suffix minus 821. These are the largest
         * positions in this table outside the ENTRY_130 to ENTRY_251 span.
         */
        public static final int ENTRY_873 = 52;
        public static final int ENTRY_925;
        public static final int ENTRY_94 = 2;
        public static final int ENTRY_146 = 19;
        public static final int ENTRY_198 = 71;
        public static final int ENTRY_250 = 123;
        public static final int ENTRY_302 = 1;
        public static final int ENTRY_354;
        public static final int ENTRY_406 = 2;
        public static final int ENTRY_458 = 5;
        public static final int ENTRY_614 = 18;
        public static final int ENTRY_666 = 5;
        public static final int ENTRY_718;
        public static final int ENTRY_770 = 13;
        public static final int ENTRY_822;
        public static final int ENTRY_874 = 53;
        public static final int ENTRY_43 = 0;
        public static final int ENTRY_95 = 3;
        public static final int ENTRY_147 = 20;
        public static final int ENTRY_199 = 72;
        public static final int ENTRY_251 = 124;
        public static final int ENTRY_303 = 2;
        public static final int ENTRY_407 = 3;
        public static final int ENTRY_459 = 6;
        public static final int ENTRY_511 = 0;
        public static final int ENTRY_563;
        public static final int ENTRY_615 = 19;
        public static final int ENTRY_667 = 6;
        public static final int ENTRY_719;
        public static final int ENTRY_823;
        public static final int ENTRY_875;
        /**
         * ENTRY_927 through ENTRY_931 hold 0 through 4. ENTRY_933 and ENTRY_934 restart at 0 and
         * 1, so ENTRY_927 and ENTRY_933 share the value 0.
         */
        public static final int ENTRY_927 = 0;
        public static final int ENTRY_44 = 1;
        public static final int ENTRY_148 = 21;
        public static final int ENTRY_200 = 73;
        public static final int ENTRY_304;
        public static final int ENTRY_356;
        public static final int ENTRY_408 = 4;
        public static final int ENTRY_460 = 7;
        public static final int ENTRY_512 = 1;
        public static final int ENTRY_564;
        public static final int ENTRY_616 = 20;
        public static final int ENTRY_668 = 7;
        public static final int ENTRY_720;
        public static final int ENTRY_772;
        public static final int ENTRY_824;
        public static final int ENTRY_876;
        public static final int ENTRY_928 = 1;
        public static final int ENTRY_97 = 0;
        public static final int ENTRY_149 = 22;
        public static final int ENTRY_201 = 74;
        public static final int ENTRY_253;
        public static final int ENTRY_305 = 4;
        public static final int ENTRY_357;
        public static final int ENTRY_409 = 5;
        public static final int ENTRY_461 = 8;
        public static final int ENTRY_513 = 2;
        public static final int ENTRY_565;
        public static final int ENTRY_617 = 21;
        public static final int ENTRY_669 = 8;
        public static final int ENTRY_721;
        public static final int ENTRY_825;
        public static final int ENTRY_877;
        public static final int ENTRY_929 = 2;
        public static final int ENTRY_46 = 0;
        public static final int ENTRY_98 = 1;
        public static final int ENTRY_150 = 23;
        public static final int ENTRY_202 = 75;
        public static final int ENTRY_254;
        public static final int ENTRY_306 = 5;
        public static final int ENTRY_358;
        public static final int ENTRY_410 = 6;
        public static final int ENTRY_462 = 9;
        public static final int ENTRY_514 = 3;
        public static final int ENTRY_566;
        public static final int ENTRY_618 = 22;
        public static final int ENTRY_670 = 9;
        public static final int ENTRY_722;
        public static final int ENTRY_774;
        public static final int ENTRY_826;
        public static final int ENTRY_878;
        public static final int ENTRY_930 = 3;
        public static final int ENTRY_47 = 1;
        public static final int ENTRY_99 = 2;
        public static final int ENTRY_151 = 24;
        public static final int ENTRY_203 = 76;
        public static final int ENTRY_255;
        public static final int ENTRY_307 = 6;
        public static final int ENTRY_359;
        public static final int ENTRY_411 = 7;
        public static final int ENTRY_515 = 4;
        public static final int ENTRY_567;
        public static final int ENTRY_671 = 10;
        public static final int ENTRY_723;
        public static final int ENTRY_775;
        public static final int ENTRY_827;
        public static final int ENTRY_879;
        public static final int ENTRY_931 = 4;
        public static final int ENTRY_48 = 2;
        public static final int ENTRY_100 = 3;
        public static final int ENTRY_152 = 25;
        public static final int ENTRY_204 = 77;
        public static final int ENTRY_256;
        public static final int ENTRY_308 = 7;
        public static final int ENTRY_360;
        public static final int ENTRY_464;
        public static final int ENTRY_568 = 5;
        /**
         * ENTRY_620 to ENTRY_623 hold 0 to 3, which is the suffix minus 620. ENTRY_652 to
         * ENTRY_654, ENTRY_656, ENTRY_658 to ENTRY_659 and ENTRY_661 to ENTRY_663 each start again
         * at 0. From ENTRY_663 = 2 onward, ENTRY_664 to ENTRY_672 continue to 11.
         */
        public static final int ENTRY_620 = 0;
        public static final int ENTRY_672 = 11;
        public static final int ENTRY_724;
        public static final int ENTRY_776;
        public static final int ENTRY_828;
        public static final int ENTRY_880;
        public static final int ENTRY_49 = 3;
        public static final int ENTRY_101 = 4;
        public static final int ENTRY_153 = 26;
        public static final int ENTRY_205 = 78;
        public static final int ENTRY_257;
        public static final int ENTRY_309 = 8;
        public static final int ENTRY_361;
        public static final int ENTRY_413 = 0;
        public static final int ENTRY_465;
        public static final int ENTRY_517;
        public static final int ENTRY_569 = 6;
        public static final int ENTRY_621 = 1;
        public static final int ENTRY_725;
        public static final int ENTRY_829;
        public static final int ENTRY_881;
        public static final int ENTRY_933 = 0;
        public static final int ENTRY_50 = 4;
        public static final int ENTRY_102 = 5;
        public static final int ENTRY_154 = 27;
        public static final int ENTRY_206 = 79;
        public static final int ENTRY_258;
        public static final int ENTRY_310 = 9;
        public static final int ENTRY_362;
        public static final int ENTRY_414;
        public static final int ENTRY_466;
        public static final int ENTRY_518;
        public static final int ENTRY_570 = 7;
        public static final int ENTRY_622 = 2;
        public static final int ENTRY_674;
        public static final int ENTRY_726;
        public static final int ENTRY_778;
        public static final int ENTRY_830;
        public static final int ENTRY_882;
        public static final int ENTRY_934 = 1;
        public static final int ENTRY_51 = 5;
        public static final int ENTRY_103 = 6;
        public static final int ENTRY_155 = 28;
        public static final int ENTRY_207 = 80;
        public static final int ENTRY_259;
        public static final int ENTRY_311 = 10;
        public static final int ENTRY_415;
        public static final int ENTRY_519;
        public static final int ENTRY_571;
        public static final int ENTRY_623 = 3;
        public static final int ENTRY_727;
        public static final int ENTRY_779;
        public static final int ENTRY_831;
    }
}
