package app.resources;

// Resource identifier constants, grouped into nested holder classes.
public final class ResourceIds {

    /**
     * The private constructors here and in each nested holder keep these classes from being
     * instantiated. They exist only to carry static fields. The classes are final, so they cannot
     * be subclassed either.
     */
    private ResourceIds() {}

    /**
     * Holds fifteen int constants from 2130837504 to 2130837526. This range does not overlap the
     * values in AttrIds or AttributeIds, so a value shown in this file identifies its holder
     * class. Adding a constant that falls in another holder's range would break that.
     */
    public static final class DrawableIds {
        public static final int a = 2130837504;
        public static final int b = 2130837505;
        public static final int c = 2130837506;
        /**
         * The values jump here. c is 2130837506 and d is 2130837515, so the eight values
         * 2130837507 to 2130837514 are not declared in this class. Code that loops from a to o by
         * incrementing would hit those undeclared values.
         */
        public static final int d = 2130837515;
        public static final int e = 2130837516;
        public static final int f = 2130837517;
        public static final int g = 2130837518;
        public static final int h = 2130837519;
        public static final int i = 2130837520;
        public static final int j = 2130837521;
        public static final int k = 2130837522;
        public static final int l = 2130837523;
        public static final int m = 2130837524;
        public static final int n = 2130837525;
        public static final int o = 2130837526;

        /**
         * Private so DrawableIds cannot be instantiated.
         */
        private DrawableIds() {}
    }

    /**
     * Holds thirty-one int constants from 2130771968 to 2130772001. Its names overlap those in
     * AttributeIds (both have a, b, A, B and so on) but the values differ, so the holder class
     * must always be named when reading one.
     */
    public static final class AttrIds {
        public static final int a = 2130771968;
        public static final int b = 2130771969;
        public static final int c = 2130771970;
        public static final int d = 2130771971;
        public static final int e = 2130771972;
        public static final int f = 2130771973;
        public static final int g = 2130771974;
        public static final int h = 2130771975;
        public static final int i = 2130771976;
        public static final int j = 2130771977;
        public static final int k = 2130771978;
        public static final int l = 2130771979;
        public static final int m = 2130771980;
        public static final int n = 2130771981;
        public static final int o = 2130771982;
        public static final int p = 2130771983;
        public static final int q = 2130771984;
        public static final int r = 2130771985;
        public static final int s = 2130771986;
        public static final int t = 2130771987;
        public static final int u = 2130771988;
        public static final int v = 2130771989;
        public static final int w = 2130771990;
        public static final int x = 2130771991;
        public static final int y = 2130771992;
        public static final int z = 2130771993;
        public static final int A = 2130771994;
        public static final int B = 2130771995;
        /**
         * Another gap: B is 2130771995 and C is 2130771999. The three values between them are not
         * declared here. Only a to B run one apart without a break.
         */
        public static final int C = 2130771999;
        public static final int D = 2130772000;
        public static final int E = 2130772001;

        /**
         * Private for the same reason as the outer constructor: AttrIds is never meant to be
         * instantiated.
         */
        private AttrIds() {}
    }

    // Fields declared here without a value are assigned elsewhere in this class.
    public static final class AttributeIds {
        /**
         * Every field with a literal here is a compile-time constant, so javac copies the number
         * into each class that reads it. If one of these literals changes, every class that uses
         * it must be recompiled, or it keeps the old number. Fields are declared in name order,
         * not value order, so nothing may rely on declaration order to sort or range-check ids.
         */
        public static final int A = 2130968603;
        public static final int A0 = 2130968665;
        public static final int A1 = 2130968740;
        public static final int A2 = 2130968812;
        public static final int A3 = 2130968879;
        public static final int A4 = 2130968940;
        public static final int A5 = 2130969011;
        public static final int A6 = 2130969119;
        public static final int A7 = 2130969199;
        /**
         * A8 and the other fields here without an initializer are blank finals, not constant
         * variables. The compiler does not inline them, so every read goes through the field at
         * run time. They also cannot be used as switch case labels or annotation values, unlike
         * the fields that have a literal. Each must be assigned exactly once during class
         * initialization, or the class does not compile.
         */
        public static final int A8;
        public static final int A9 = 2130969335;
        public static final int Aa = 2130969390;
        public static final int B = 2130968604;
        public static final int B0 = 2130968666;
        public static final int B1 = 2130968741;
        public static final int B2 = 2130968813;
        public static final int B3 = 2130968880;
        public static final int B4 = 2130968941;
        public static final int B5 = 2130969012;
        public static final int B6 = 2130969120;
        public static final int B7 = 2130969200;
        public static final int B8;
        public static final int B9 = 2130969336;
        public static final int Ba = 2130969391;
        public static final int C = 2130968605;
        public static final int C0;
        public static final int C1 = 2130968742;
        public static final int C2 = 2130968814;
        public static final int C3 = 2130968881;
        public static final int C4 = 2130968942;
        public static final int C5 = 2130969013;
        public static final int C6 = 2130969122;
        public static final int C7 = 2130969202;
        public static final int C8 = 2130969277;
        public static final int C9 = 2130969337;
        public static final int Ca = 2130969392;
        public static final int D = 2130968606;
        public static final int D0;
        public static final int D1 = 2130968743;
        public static final int D2 = 2130968815;
        public static final int D3 = 2130968883;
        public static final int D4 = 2130968943;
        public static final int D5 = 2130969014;
        public static final int D6 = 2130969123;
        public static final int D7 = 2130969203;
        public static final int D8 = 2130969278;
        public static final int D9 = 2130969338;
        public static final int Da = 2130969393;
        public static final int E = 2130968607;
        public static final int E0;
        public static final int E1 = 2130968744;
        public static final int E2 = 2130968816;
        public static final int E3 = 2130968884;
        public static final int E4 = 2130968944;
        public static final int E5 = 2130969015;
        public static final int E6 = 2130969141;
        public static final int E7 = 2130969204;
        public static final int E8 = 2130969279;
        public static final int E9 = 2130969339;
        public static final int Ea = 2130969394;
        public static final int F = 2130968608;
        public static final int F0;
        public static final int F1 = 2130968745;
        public static final int F2 = 2130968817;
        public static final int F3;
        public static final int F4 = 2130968945;
        public static final int F5 = 2130969016;
        public static final int F6;
        public static final int F7 = 2130969209;
        public static final int F8 = 2130969280;
        public static final int F9 = 2130969340;
        public static final int Fa = 2130969395;
        public static final int G = 2130968609;
        public static final int G0 = 2130968671;
        public static final int G1 = 2130968746;
        public static final int G2 = 2130968818;
        public static final int G3 = 2130968887;
        public static final int G4 = 2130968947;
        public static final int G5 = 2130969017;
        public static final int G6 = 2130969143;
        public static final int G7 = 2130969210;
        public static final int G8 = 2130969281;
        public static final int G9 = 2130969341;
        public static final int Ga = 2130969396;
        public static final int H = 2130968610;
        public static final int H0 = 2130968672;
        public static final int H1 = 2130968747;
        public static final int H2 = 2130968819;
        public static final int H3;
        public static final int H4 = 2130968948;
        public static final int H5 = 2130969018;
        public static final int H6 = 2130969144;
        public static final int H7 = 2130969211;
        public static final int H8 = 2130969282;
        public static final int H9 = 2130969342;
        public static final int Ha = 2130969397;
        public static final int I = 2130968611;
        public static final int I0 = 2130968673;
        public static final int I1;
        public static final int I2 = 2130968820;
        public static final int I3;
        public static final int I4 = 2130968949;
        public static final int I5 = 2130969019;
        public static final int I6 = 2130969145;
        public static final int I7 = 2130969212;
        public static final int I8 = 2130969283;
        public static final int I9 = 2130969343;
        public static final int Ia = 2130969398;
        public static final int J = 2130968613;
        public static final int J0 = 2130968674;
        public static final int J1 = 2130968749;
        public static final int J2 = 2130968821;
        public static final int J3 = 2130968893;
        public static final int J4 = 2130968950;
        public static final int J5 = 2130969020;
        public static final int J6 = 2130969146;
        public static final int J7 = 2130969223;
        public static final int J8 = 2130969285;
        public static final int J9;
        public static final int Ja = 2130969399;
        public static final int K = 2130968614;
        public static final int K0 = 2130968675;
        public static final int K1 = 2130968750;
        public static final int K2 = 2130968822;
        public static final int K3 = 2130968894;
        public static final int K4 = 2130968952;
        public static final int K5 = 2130969021;
        public static final int K6;
        public static final int K7 = 2130969224;
        public static final int K8 = 2130969286;
        public static final int K9 = 2130969345;
        public static final int Ka = 2130969400;
        public static final int L;
        public static final int L0 = 2130968676;
        public static final int L1 = 2130968751;
        public static final int L2 = 2130968823;
        public static final int L3 = 2130968895;
        public static final int L4 = 2130968953;
        public static final int L5 = 2130969022;
        public static final int L6;
        public static final int L7 = 2130969225;
        public static final int L8 = 2130969287;
        public static final int L9 = 2130969346;
        public static final int La = 2130969401;
        public static final int M = 2130968616;
        public static final int M0 = 2130968677;
        public static final int M1;
        public static final int M2 = 2130968824;
        public static final int M3 = 2130968896;
        public static final int M4 = 2130968955;
        public static final int M5 = 2130969023;
        public static final int M6 = 2130969149;
        public static final int M7 = 2130969226;
        public static final int M8 = 2130969288;
        public static final int M9 = 2130969347;
        public static final int Ma = 2130969402;
        public static final int N = 2130968620;
        public static final int N0 = 2130968678;
        public static final int N1 = 2130968753;
        public static final int N2 = 2130968825;
        public static final int N3 = 2130968897;
        public static final int N4 = 2130968956;
        public static final int N5 = 2130969024;
        public static final int N6;
        public static final int N7 = 2130969227;
        public static final int N8 = 2130969289;
        public static final int N9 = 2130969349;
        public static final int Na = 2130969403;
        public static final int O = 2130968621;
        public static final int O0 = 2130968679;
        public static final int O1 = 2130968755;
        public static final int O2 = 2130968826;
        public static final int O3 = 2130968898;
        public static final int O4 = 2130968958;
        public static final int O5 = 2130969025;
        public static final int O6 = 2130969151;
        public static final int O7 = 2130969228;
        public static final int O8 = 2130969290;
        public static final int O9 = 2130969350;
        public static final int Oa = 2130969404;
        public static final int P = 2130968622;
        public static final int P0 = 2130968680;
        public static final int P1 = 2130968756;
        public static final int P2 = 2130968827;
        public static final int P3 = 2130968899;
        public static final int P4 = 2130968959;
        public static final int P5 = 2130969026;
        public static final int P6 = 2130969152;
        public static final int P7 = 2130969229;
        public static final int P8;
        public static final int P9 = 2130969351;
        public static final int Pa = 2130969405;
        public static final int Q = 2130968624;
        public static final int Q0 = 2130968681;
        public static final int Q1 = 2130968757;
        public static final int Q2 = 2130968828;
        public static final int Q3 = 2130968900;
        public static final int Q4 = 2130968961;
        public static final int Q5 = 2130969027;
        public static final int Q6 = 2130969153;
        public static final int Q7 = 2130969230;
        public static final int Q8;
        public static final int Q9 = 2130969352;
        public static final int Qa = 2130969406;
        public static final int R;
        public static final int R0 = 2130968684;
        public static final int R1 = 2130968758;
        public static final int R2 = 2130968829;
        public static final int R3 = 2130968901;
        public static final int R4 = 2130968962;
        public static final int R5 = 2130969028;
        public static final int R6 = 2130969154;
        public static final int R7 = 2130969231;
        public static final int R8;
        public static final int R9 = 2130969353;
        public static final int Ra = 2130969407;
        public static final int S = 2130968627;
        public static final int S0 = 2130968685;
        public static final int S1 = 2130968759;
        public static final int S2 = 2130968830;
        public static final int S3 = 2130968905;
        public static final int S4 = 2130968963;
        public static final int S5 = 2130969030;
        public static final int S6 = 2130969155;
        public static final int S7;
        public static final int S8;
        public static final int S9 = 2130969354;
        public static final int Sa = 2130969408;
        public static final int T = 2130968628;
        public static final int T0 = 2130968686;
        public static final int T1 = 2130968760;
        public static final int T2 = 2130968831;
        public static final int T3 = 2130968906;
        public static final int T4 = 2130968964;
        public static final int T5 = 2130969031;
        public static final int T6 = 2130969156;
        public static final int T7 = 2130969234;
        public static final int T8;
        public static final int T9 = 2130969355;
        public static final int Ta = 2130969409;
        public static final int U;
        public static final int U0 = 2130968687;
        public static final int U1 = 2130968761;
        public static final int U2 = 2130968832;
        public static final int U3 = 2130968907;
        public static final int U4 = 2130968965;
        public static final int U5 = 2130969032;
        public static final int U6;
        public static final int U7 = 2130969235;
        /**
         * After U7 at 2130969235, U8 is 2130969296. Digit-suffix columns are not evenly spaced, so
         * position in a column gives no fixed offset.
         */
        public static final int U8 = 2130969296;
        public static final int U9 = 2130969356;
        public static final int Ua;
        public static final int V = 2130968631;
        public static final int V0 = 2130968688;
        public static final int V1 = 2130968762;
        public static final int V2 = 2130968833;
        public static final int V3 = 2130968908;
        public static final int V4 = 2130968966;
        public static final int V5 = 2130969033;
        public static final int V6;
        public static final int V7 = 2130969236;
        public static final int V8 = 2130969297;
        public static final int V9 = 2130969357;
        public static final int Va = 2130969411;
        public static final int W = 2130968632;
        public static final int W0 = 2130968689;
        public static final int W1 = 2130968763;
        public static final int W2 = 2130968834;
        public static final int W3 = 2130968909;
        public static final int W4 = 2130968967;
        public static final int W5 = 2130969034;
        public static final int W6;
        public static final int W7 = 2130969237;
        public static final int W8 = 2130969298;
        public static final int W9 = 2130969358;
        public static final int Wa = 2130969412;
        public static final int X = 2130968633;
        public static final int X0 = 2130968690;
        public static final int X1 = 2130968764;
        public static final int X2 = 2130968836;
        public static final int X3 = 2130968910;
        public static final int X4 = 2130968968;
        public static final int X5 = 2130969040;
        public static final int X6;
        public static final int X7 = 2130969238;
        public static final int X8 = 2130969299;
        public static final int X9 = 2130969359;
        public static final int Xa;
        public static final int Y = 2130968634;
        public static final int Y0 = 2130968691;
        public static final int Y1 = 2130968765;
        public static final int Y2 = 2130968837;
        public static final int Y3 = 2130968911;
        public static final int Y4 = 2130968969;
        public static final int Y5 = 2130969041;
        public static final int Y6 = 2130969161;
        public static final int Y7 = 2130969239;
        public static final int Y8 = 2130969300;
        public static final int Y9 = 2130969360;
        public static final int Ya = 2130969414;
        public static final int Z = 2130968635;
        public static final int Z0 = 2130968692;
        public static final int Z1 = 2130968766;
        public static final int Z2 = 2130968838;
        public static final int Z3 = 2130968913;
        public static final int Z4 = 2130968970;
        public static final int Z5 = 2130969042;
        public static final int Z6 = 2130969162;
        public static final int Z7 = 2130969240;
        public static final int Z8 = 2130969301;
        public static final int Z9;
        public static final int Za = 2130969415;
        /**
         * Lowercase names come after uppercase ones but hold smaller values. For example, a is
         * 2130968577 while A is 2130968603. Within one suffix column the values rise with the
         * letter, e.g. a, b, c are 2130968577, 2130968578, 2130968579. There are gaps between
         * letters too: d at 2130968580 is followed by e at 2130968581, yet N jumps to 2130968620
         * after M at 2130968616. So one id cannot be derived from a neighbour by adding an offset.
         */
        public static final int a = 2130968577;
        public static final int a0 = 2130968636;
        public static final int a1 = 2130968694;
        public static final int a2 = 2130968767;
        public static final int a3 = 2130968839;
        public static final int a4 = 2130968914;
        public static final int a5 = 2130968971;
        public static final int a6 = 2130969043;
        public static final int a7 = 2130969163;
        public static final int a8 = 2130969242;
        public static final int a9 = 2130969302;
        /**
         * The largest literal in this class is 2130969440 at kb. That leaves 2147483647 -
         * 2130969440 = 16514207 before Integer.MAX_VALUE. Arithmetic that adds larger offsets to
         * these ids overflows to a negative int.
         */
        public static final int aa = 2130969362;
        public static final int ab = 2130969416;
        public static final int b = 2130968578;
        public static final int b0 = 2130968637;
        public static final int b1 = 2130968695;
        public static final int b2 = 2130968768;
        public static final int b3 = 2130968840;
        public static final int b4 = 2130968915;
        public static final int b5 = 2130968972;
        public static final int b6 = 2130969044;
        public static final int b7 = 2130969165;
        public static final int b8 = 2130969243;
        public static final int b9 = 2130969303;
        public static final int ba = 2130969363;
        public static final int bb = 2130969417;
        public static final int c = 2130968579;
        public static final int c0 = 2130968638;
        public static final int c1 = 2130968696;
        public static final int c2 = 2130968769;
        public static final int c3 = 2130968841;
        public static final int c4 = 2130968916;
        public static final int c5 = 2130968973;
        public static final int c6 = 2130969045;
        public static final int c7 = 2130969167;
        public static final int c8 = 2130969244;
        public static final int c9 = 2130969304;
        public static final int ca = 2130969364;
        public static final int cb = 2130969418;
        public static final int d = 2130968580;
        public static final int d0 = 2130968639;
        public static final int d1 = 2130968697;
        public static final int d2 = 2130968770;
        public static final int d3 = 2130968842;
        public static final int d4 = 2130968917;
        public static final int d5 = 2130968974;
        public static final int d6 = 2130969046;
        public static final int d7 = 2130969168;
        public static final int d8 = 2130969245;
        public static final int d9 = 2130969305;
        public static final int da = 2130969365;
        public static final int db = 2130969419;
        public static final int e = 2130968581;
        public static final int e0 = 2130968640;
        public static final int e1 = 2130968716;
        public static final int e2;
        public static final int e3 = 2130968846;
        public static final int e4 = 2130968918;
        public static final int e5 = 2130968975;
        public static final int e6 = 2130969088;
        public static final int e7;
        public static final int e8 = 2130969246;
        public static final int e9 = 2130969306;
        public static final int ea = 2130969366;
        public static final int eb = 2130969420;
        public static final int f = 2130968582;
        public static final int f0 = 2130968641;
        public static final int f1 = 2130968717;
        public static final int f2;
        public static final int f3 = 2130968847;
        public static final int f4 = 2130968919;
        public static final int f5 = 2130968976;
        public static final int f6 = 2130969097;
        public static final int f7 = 2130969171;
        public static final int f8 = 2130969247;
        public static final int f9 = 2130969307;
        public static final int fa = 2130969367;
        public static final int fb = 2130969421;
        public static final int g = 2130968583;
        public static final int g0 = 2130968642;
        public static final int g1 = 2130968718;
        public static final int g2 = 2130968773;
        public static final int g3 = 2130968848;
        public static final int g4 = 2130968920;
        public static final int g5 = 2130968977;
        public static final int g6 = 2130969098;
        public static final int g7 = 2130969173;
        public static final int g8 = 2130969250;
        public static final int g9 = 2130969308;
        public static final int ga = 2130969368;
        public static final int gb = 2130969422;
        public static final int h = 2130968584;
        public static final int h0 = 2130968643;
        public static final int h1 = 2130968719;
        public static final int h2 = 2130968774;
        public static final int h3 = 2130968849;
        public static final int h4 = 2130968921;
        public static final int h5 = 2130968978;
        public static final int h6 = 2130969100;
        public static final int h7 = 2130969174;
        public static final int h8 = 2130969252;
        public static final int h9 = 2130969309;
        public static final int ha = 2130969369;
        /**
         * hb jumps to 2130969433 from gb at 2130969422, while earlier letters in this column step
         * by one. Treat each value as independent.
         */
        public static final int hb = 2130969433;
        public static final int i = 2130968585;
        public static final int i0 = 2130968644;
        public static final int i1 = 2130968720;
        public static final int i2;
        public static final int i3 = 2130968851;
        public static final int i4 = 2130968922;
        public static final int i5 = 2130968979;
        public static final int i6 = 2130969101;
        public static final int i7 = 2130969175;
        public static final int i8 = 2130969253;
        public static final int i9 = 2130969310;
        public static final int ia = 2130969370;
        public static final int ib = 2130969434;
        public static final int j = 2130968586;
        public static final int j0 = 2130968645;
        public static final int j1 = 2130968721;
        public static final int j2 = 2130968776;
        public static final int j3 = 2130968855;
        public static final int j4;
        public static final int j5 = 2130968980;
        public static final int j6 = 2130969102;
        public static final int j7;
        public static final int j8 = 2130969254;
        public static final int j9 = 2130969314;
        public static final int ja = 2130969371;
        public static final int jb = 2130969438;
        public static final int k = 2130968587;
        public static final int k0 = 2130968646;
        public static final int k1 = 2130968722;
        public static final int k2 = 2130968777;
        public static final int k3 = 2130968860;
        public static final int k4 = 2130968924;
        public static final int k5 = 2130968982;
        public static final int k6 = 2130969103;
        public static final int k7 = 2130969180;
        public static final int k8 = 2130969255;
        public static final int k9 = 2130969315;
        public static final int ka = 2130969372;
        public static final int kb = 2130969439;
        public static final int l = 2130968588;
        public static final int l0 = 2130968647;
        public static final int l1 = 2130968723;
        public static final int l2 = 2130968778;
        public static final int l3 = 2130968861;
        public static final int l4 = 2130968925;
        public static final int l5 = 2130968983;
        public static final int l6 = 2130969104;
        public static final int l7 = 2130969182;
        public static final int l8 = 2130969256;
        public static final int l9;
        public static final int la = 2130969373;
        public static final int lb = 2130969440;
        public static final int m = 2130968589;
        /**
         * m0 and m1 are blank finals like A8. Their values exist only after AttributeIds is
         * initialized, not at compile time.
         */
        public static final int m0;
        public static final int m1;
    }
}
