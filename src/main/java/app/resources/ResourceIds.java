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

    /**
     * Every value in this group has the upper 16 bits 0x7F04. DimenIds uses 0x7F05 and ColorIds
     * uses 0x7F06, so no id here can equal one in another group. Each name spells out its own
     * value in hex. Two entries with the same value would therefore have the same name and fail to
     * compile, but only while names keep following that pattern.
     */
        /**
         * These are constant variables, so javac copies each literal into every class that reads
         * it. A changed value takes effect only in callers that are recompiled. For the same
         * reason they can be used as switch case labels. For example, ID_7F0402BB is 0x7F0402BB,
         * which is 2130969275, with upper half 0x7F04 and lower half 0x02BB. The top bit is clear
         * in every value here, so all of them are positive ints and sort the same whether compared
         * signed or unsigned.
         */
        public static final int ID_7F0402BB = 0x7F0402BB;
        public static final int ID_7F0402BC = 0x7F0402BC;
        public static final int ID_7F04005B = 0x7F04005B;
        public static final int ID_7F04005C = 0x7F04005C;
        public static final int ID_7F04005D = 0x7F04005D;
        public static final int ID_7F04005E = 0x7F04005E;
        public static final int ID_7F040136 = 0x7F040136;
        public static final int ID_7F040236 = 0x7F040236;
        public static final int ID_7F040138 = 0x7F040138;
        public static final int ID_7F0400AC = 0x7F0400AC;
        public static final int ID_7F040139 = 0x7F040139;
        public static final int ID_7F040300 = 0x7F040300;
        public static final int ID_7F04023B = 0x7F04023B;
        public static final int ID_7F040027 = 0x7F040027;
        public static final int ID_7F04023C = 0x7F04023C;
        public static final int ID_7F0400B0 = 0x7F0400B0;
        public static final int ID_7F04023E = 0x7F04023E;
        public static final int ID_7F0402CB = 0x7F0402CB;
        public static final int ID_7F0402CC = 0x7F0402CC;
        public static final int ID_7F040031 = 0x7F040031;
        public static final int ID_7F0402CD = 0x7F0402CD;
        public static final int ID_7F040291 = 0x7F040291;
        public static final int ID_7F0402CE = 0x7F0402CE;
        public static final int ID_7F0402CF = 0x7F0402CF;
        public static final int ID_7F040036 = 0x7F040036;
        public static final int ID_7F040245 = 0x7F040245;
        public static final int ID_7F040342 = 0x7F040342;
        public static final int ID_7F040246 = 0x7F040246;
        public static final int ID_7F040247 = 0x7F040247;
        public static final int ID_7F040248 = 0x7F040248;
        public static final int ID_7F040345 = 0x7F040345;
        public static final int ID_7F040311 = 0x7F040311;
        /**
         * Lowest lower half in this group is 0x0001. The highest is 0x036F, and the range between
         * them has many gaps. Adding 1 to one id does not reliably reach another declared id.
         */
        public static final int ID_7F040001 = 0x7F040001;
        public static final int ID_7F0400C3 = 0x7F0400C3;
        public static final int ID_7F040252 = 0x7F040252;
        public static final int ID_7F0400C4 = 0x7F0400C4;
        public static final int ID_7F0400C7 = 0x7F0400C7;
        public static final int ID_7F04015B = 0x7F04015B;
        public static final int ID_7F040258 = 0x7F040258;
        public static final int ID_7F0402E6 = 0x7F0402E6;
        /**
         * From here entries come in repeating runs rather than in numeric order: 0x0048, 0x0096,
         * 0x00CB and so on, then the same run with each lower half increased by one. Declaration
         * order has no effect on any value, so new entries can go anywhere in the class.
         */
        public static final int ID_7F040048 = 0x7F040048;
        public static final int ID_7F040096 = 0x7F040096;
        public static final int ID_7F0400CB = 0x7F0400CB;
        public static final int ID_7F040120 = 0x7F040120;
        public static final int ID_7F04015E = 0x7F04015E;
        public static final int ID_7F040198 = 0x7F040198;
        public static final int ID_7F040211 = 0x7F040211;
        public static final int ID_7F040261 = 0x7F040261;
        public static final int ID_7F0402A9 = 0x7F0402A9;
        public static final int ID_7F0402E7 = 0x7F0402E7;
        public static final int ID_7F04031E = 0x7F04031E;
        public static final int ID_7F040363 = 0x7F040363;
        public static final int ID_7F04000E = 0x7F04000E;
        public static final int ID_7F040049 = 0x7F040049;
        public static final int ID_7F040097 = 0x7F040097;
        public static final int ID_7F0400CC = 0x7F0400CC;
        public static final int ID_7F040121 = 0x7F040121;
        public static final int ID_7F04015F = 0x7F04015F;
        public static final int ID_7F040199 = 0x7F040199;
        public static final int ID_7F040212 = 0x7F040212;
        public static final int ID_7F040262 = 0x7F040262;
        public static final int ID_7F0402AA = 0x7F0402AA;
        public static final int ID_7F0402EA = 0x7F0402EA;
        public static final int ID_7F04031F = 0x7F04031F;
        public static final int ID_7F040364 = 0x7F040364;
        public static final int ID_7F04000F = 0x7F04000F;
        public static final int ID_7F04004A = 0x7F04004A;
        public static final int ID_7F040098 = 0x7F040098;
        public static final int ID_7F0400CD = 0x7F0400CD;
        public static final int ID_7F040122 = 0x7F040122;
        public static final int ID_7F040160 = 0x7F040160;
        public static final int ID_7F04019C = 0x7F04019C;
        public static final int ID_7F040213 = 0x7F040213;
        public static final int ID_7F040263 = 0x7F040263;
        public static final int ID_7F0402AB = 0x7F0402AB;
        public static final int ID_7F0402EB = 0x7F0402EB;
        public static final int ID_7F040320 = 0x7F040320;
        public static final int ID_7F040365 = 0x7F040365;
        public static final int ID_7F040010 = 0x7F040010;
        public static final int ID_7F04004D = 0x7F04004D;
        public static final int ID_7F040099 = 0x7F040099;
        public static final int ID_7F0400CE = 0x7F0400CE;
        public static final int ID_7F040123 = 0x7F040123;
        public static final int ID_7F040161 = 0x7F040161;
        public static final int ID_7F04019D = 0x7F04019D;
        public static final int ID_7F040214 = 0x7F040214;
        public static final int ID_7F040264 = 0x7F040264;
        public static final int ID_7F0402AE = 0x7F0402AE;
        public static final int ID_7F0402EC = 0x7F0402EC;
        public static final int ID_7F040321 = 0x7F040321;
        public static final int ID_7F040366 = 0x7F040366;
        public static final int ID_7F040011 = 0x7F040011;
        public static final int ID_7F04004E = 0x7F04004E;
        public static final int ID_7F04009A = 0x7F04009A;
        public static final int ID_7F0400CF = 0x7F0400CF;
        public static final int ID_7F040124 = 0x7F040124;
        public static final int ID_7F040162 = 0x7F040162;
        public static final int ID_7F04019E = 0x7F04019E;
        public static final int ID_7F040215 = 0x7F040215;
        public static final int ID_7F040265 = 0x7F040265;
        public static final int ID_7F0402AF = 0x7F0402AF;
        public static final int ID_7F0402ED = 0x7F0402ED;
        public static final int ID_7F040324 = 0x7F040324;
        public static final int ID_7F040367 = 0x7F040367;
        public static final int ID_7F040012 = 0x7F040012;
        public static final int ID_7F04004F = 0x7F04004F;
        public static final int ID_7F04009B = 0x7F04009B;
        public static final int ID_7F0400D0 = 0x7F0400D0;
        public static final int ID_7F040126 = 0x7F040126;
        public static final int ID_7F040163 = 0x7F040163;
        public static final int ID_7F0401A9 = 0x7F0401A9;
        public static final int ID_7F040216 = 0x7F040216;
        public static final int ID_7F040266 = 0x7F040266;
        public static final int ID_7F0402B0 = 0x7F0402B0;
        public static final int ID_7F0402EE = 0x7F0402EE;
        public static final int ID_7F040325 = 0x7F040325;
        public static final int ID_7F040368 = 0x7F040368;
        public static final int ID_7F040013 = 0x7F040013;
        public static final int ID_7F040050 = 0x7F040050;
        public static final int ID_7F04009C = 0x7F04009C;
        public static final int ID_7F0400D2 = 0x7F0400D2;
        public static final int ID_7F040127 = 0x7F040127;
        public static final int ID_7F040164 = 0x7F040164;
        public static final int ID_7F0401AA = 0x7F0401AA;
        public static final int ID_7F040217 = 0x7F040217;
        public static final int ID_7F040267 = 0x7F040267;
        public static final int ID_7F0402B2 = 0x7F0402B2;
        public static final int ID_7F0402EF = 0x7F0402EF;
        public static final int ID_7F040326 = 0x7F040326;
        public static final int ID_7F040369 = 0x7F040369;
        public static final int ID_7F040014 = 0x7F040014;
        public static final int ID_7F040051 = 0x7F040051;
        public static final int ID_7F04009D = 0x7F04009D;
        public static final int ID_7F0400D3 = 0x7F0400D3;
        public static final int ID_7F040128 = 0x7F040128;
        public static final int ID_7F040165 = 0x7F040165;
        public static final int ID_7F0401AB = 0x7F0401AB;
        public static final int ID_7F040218 = 0x7F040218;
        public static final int ID_7F040268 = 0x7F040268;
        public static final int ID_7F0402B3 = 0x7F0402B3;
        public static final int ID_7F0402F0 = 0x7F0402F0;
        public static final int ID_7F040327 = 0x7F040327;
        public static final int ID_7F04036A = 0x7F04036A;
        public static final int ID_7F040015 = 0x7F040015;
        public static final int ID_7F040052 = 0x7F040052;
        public static final int ID_7F04009E = 0x7F04009E;
        public static final int ID_7F0400D4 = 0x7F0400D4;
        public static final int ID_7F040129 = 0x7F040129;
        public static final int ID_7F040166 = 0x7F040166;
        public static final int ID_7F0401AD = 0x7F0401AD;
        public static final int ID_7F040219 = 0x7F040219;
        public static final int ID_7F040269 = 0x7F040269;
        public static final int ID_7F0402B4 = 0x7F0402B4;
        public static final int ID_7F0402F1 = 0x7F0402F1;
        public static final int ID_7F040328 = 0x7F040328;
        public static final int ID_7F04036B = 0x7F04036B;
        public static final int ID_7F040016 = 0x7F040016;
        public static final int ID_7F040053 = 0x7F040053;
        public static final int ID_7F04009F = 0x7F04009F;
        public static final int ID_7F0400D5 = 0x7F0400D5;
        public static final int ID_7F04012A = 0x7F04012A;
        public static final int ID_7F040167 = 0x7F040167;
        public static final int ID_7F0401AE = 0x7F0401AE;
        public static final int ID_7F04021A = 0x7F04021A;
        public static final int ID_7F04026A = 0x7F04026A;
        public static final int ID_7F0402B5 = 0x7F0402B5;
        public static final int ID_7F0402F2 = 0x7F0402F2;
        public static final int ID_7F040329 = 0x7F040329;
        public static final int ID_7F04036C = 0x7F04036C;
        public static final int ID_7F040017 = 0x7F040017;
        public static final int ID_7F040054 = 0x7F040054;
        public static final int ID_7F0400A0 = 0x7F0400A0;
        public static final int ID_7F0400E5 = 0x7F0400E5;
        public static final int ID_7F04012B = 0x7F04012B;
        public static final int ID_7F040168 = 0x7F040168;
        public static final int ID_7F0401AF = 0x7F0401AF;
        public static final int ID_7F04021B = 0x7F04021B;
        public static final int ID_7F04026B = 0x7F04026B;
        public static final int ID_7F0402B6 = 0x7F0402B6;
        public static final int ID_7F0402F3 = 0x7F0402F3;
        public static final int ID_7F04032A = 0x7F04032A;
        public static final int ID_7F04036D = 0x7F04036D;
        public static final int ID_7F040018 = 0x7F040018;
        public static final int ID_7F040055 = 0x7F040055;
        public static final int ID_7F0400A1 = 0x7F0400A1;
        public static final int ID_7F0400E9 = 0x7F0400E9;
        public static final int ID_7F04012C = 0x7F04012C;
        public static final int ID_7F040169 = 0x7F040169;
        public static final int ID_7F0401B0 = 0x7F0401B0;
        public static final int ID_7F04021C = 0x7F04021C;
        public static final int ID_7F04026C = 0x7F04026C;
        public static final int ID_7F0402B8 = 0x7F0402B8;
        public static final int ID_7F0402F4 = 0x7F0402F4;
        public static final int ID_7F04032B = 0x7F04032B;
        public static final int ID_7F04036E = 0x7F04036E;
        public static final int ID_7F040019 = 0x7F040019;
        public static final int ID_7F040056 = 0x7F040056;
        public static final int ID_7F0400A2 = 0x7F0400A2;
        public static final int ID_7F0400EA = 0x7F0400EA;
        public static final int ID_7F04012D = 0x7F04012D;
        public static final int ID_7F04016A = 0x7F04016A;
        public static final int ID_7F0401B1 = 0x7F0401B1;
        public static final int ID_7F04021D = 0x7F04021D;
        public static final int ID_7F04026D = 0x7F04026D;
        public static final int ID_7F0402B9 = 0x7F0402B9;
        public static final int ID_7F0402F5 = 0x7F0402F5;
        public static final int ID_7F04032C = 0x7F04032C;
        public static final int ID_7F04036F = 0x7F04036F;
        public static final int ID_7F04001A = 0x7F04001A;
        public static final int ID_7F040057 = 0x7F040057;
        public static final int ID_7F0400A3 = 0x7F0400A3;
        public static final int ID_7F0400EB = 0x7F0400EB;
        public static final int ID_7F04012E = 0x7F04012E;
        public static final int ID_7F04016B = 0x7F04016B;
        public static final int ID_7F0401B2 = 0x7F0401B2;
        public static final int ID_7F04021E = 0x7F04021E;
        public static final int ID_7F04026E = 0x7F04026E;
        public static final int ID_7F0402BA = 0x7F0402BA;
        public static final int ID_7F0402F6 = 0x7F0402F6;
        public static final int ID_7F04032D = 0x7F04032D;

        /**
         * The private constructor stops this constants-only holder from being instantiated.
         * Because the class is final, it cannot be subclassed either.
         */
        private AttributeIds() {}

        static {
            // The blank finals above, each set from the field that holds the same id.
            A8 = ID_7F0402BB;
            B8 = ID_7F0402BC;
            C0 = ID_7F04005B;
            D0 = ID_7F04005C;
            E0 = ID_7F04005D;
            F0 = ID_7F04005E;
            F3 = ID_7F040136;
            F6 = ID_7F040236;
            H3 = ID_7F040138;
            I1 = ID_7F0400AC;
            I3 = ID_7F040139;
            J9 = ID_7F040300;
            K6 = ID_7F04023B;
            L = ID_7F040027;
            L6 = ID_7F04023C;
            M1 = ID_7F0400B0;
            N6 = ID_7F04023E;
            P8 = ID_7F0402CB;
            Q8 = ID_7F0402CC;
            R = ID_7F040031;
            R8 = ID_7F0402CD;
            S7 = ID_7F040291;
            S8 = ID_7F0402CE;
            T8 = ID_7F0402CF;
            U = ID_7F040036;
            U6 = ID_7F040245;
            Ua = ID_7F040342;
            V6 = ID_7F040246;
            W6 = ID_7F040247;
            X6 = ID_7F040248;
            Xa = ID_7F040345;
            Z9 = ID_7F040311;
            e2 = ID_7F0400C3;
            e7 = ID_7F040252;
            f2 = ID_7F0400C4;
            i2 = ID_7F0400C7;
            j4 = ID_7F04015B;
            j7 = ID_7F040258;
            l9 = ID_7F0402E6;
            m0 = ID_7F040048;
            m1 = ID_7F040096;
        }
    }

/**
 * Resource identifier constants, grouped by resource type.
 */
    /**
     * Lower halves here are 0x0000, 0x0001, 0x0002 and 0x0007, so the ids are not contiguous. Code
     * that iterates by incrementing from 0x7F050000 would hit three undeclared values before the
     * last entry.
     */
    public static final class DimenIds {
        public static final int ID_7F050000 = 0x7F050000;
        public static final int ID_7F050001 = 0x7F050001;
        public static final int ID_7F050002 = 0x7F050002;
        public static final int ID_7F050007 = 0x7F050007;

        private DimenIds() {}
    }

    /**
     * Entries are declared in interleaved groups of four, such as 0x001F, 0x0079, 0x01B7, 0x0363,
     * and then each of those plus one. They are not in numeric order. The smallest lower half is
     * 0x0000 and the largest is 0x0374, with gaps such as 0x0005 and 0x0006.
     */
    public static final class ColorIds {
        public static final int ID_7F06001F = 0x7F06001F;
        public static final int ID_7F060079 = 0x7F060079;
        public static final int ID_7F0601B7 = 0x7F0601B7;
        public static final int ID_7F060363 = 0x7F060363;
        public static final int ID_7F060020 = 0x7F060020;
        public static final int ID_7F06007A = 0x7F06007A;
        public static final int ID_7F0601B8 = 0x7F0601B8;
        public static final int ID_7F060364 = 0x7F060364;
        public static final int ID_7F060021 = 0x7F060021;
        public static final int ID_7F06007B = 0x7F06007B;
        public static final int ID_7F0601B9 = 0x7F0601B9;
        public static final int ID_7F060369 = 0x7F060369;
        public static final int ID_7F060024 = 0x7F060024;
        public static final int ID_7F06007C = 0x7F06007C;
        public static final int ID_7F0601BA = 0x7F0601BA;
        public static final int ID_7F06036A = 0x7F06036A;
        public static final int ID_7F060025 = 0x7F060025;
        public static final int ID_7F06007D = 0x7F06007D;
        public static final int ID_7F0601BB = 0x7F0601BB;
        public static final int ID_7F06036B = 0x7F06036B;
        public static final int ID_7F060026 = 0x7F060026;
        public static final int ID_7F06007E = 0x7F06007E;
        public static final int ID_7F0601BC = 0x7F0601BC;
        public static final int ID_7F06036C = 0x7F06036C;
        public static final int ID_7F060027 = 0x7F060027;
        public static final int ID_7F060082 = 0x7F060082;
        public static final int ID_7F0601BD = 0x7F0601BD;
        public static final int ID_7F06036D = 0x7F06036D;
        public static final int ID_7F060028 = 0x7F060028;
        public static final int ID_7F060083 = 0x7F060083;
        public static final int ID_7F0601BE = 0x7F0601BE;
        public static final int ID_7F06036E = 0x7F06036E;
        public static final int ID_7F060029 = 0x7F060029;
        public static final int ID_7F060084 = 0x7F060084;
        public static final int ID_7F0601BF = 0x7F0601BF;
        public static final int ID_7F06036F = 0x7F06036F;
        public static final int ID_7F06002E = 0x7F06002E;
        public static final int ID_7F060085 = 0x7F060085;
        public static final int ID_7F0601C0 = 0x7F0601C0;
        public static final int ID_7F060370 = 0x7F060370;
        public static final int ID_7F06002F = 0x7F06002F;
        public static final int ID_7F060087 = 0x7F060087;
        public static final int ID_7F0601C1 = 0x7F0601C1;
        public static final int ID_7F060373 = 0x7F060373;
        public static final int ID_7F060030 = 0x7F060030;
        public static final int ID_7F060088 = 0x7F060088;
        public static final int ID_7F0601C2 = 0x7F0601C2;
        public static final int ID_7F060374 = 0x7F060374;
        public static final int ID_7F060031 = 0x7F060031;
        public static final int ID_7F06008F = 0x7F06008F;
        public static final int ID_7F0601C3 = 0x7F0601C3;
        public static final int ID_7F060032 = 0x7F060032;
        public static final int ID_7F060090 = 0x7F060090;
        public static final int ID_7F0601C4 = 0x7F0601C4;
        public static final int ID_7F060033 = 0x7F060033;
        public static final int ID_7F060091 = 0x7F060091;
        public static final int ID_7F0601C5 = 0x7F0601C5;
        public static final int ID_7F060035 = 0x7F060035;
        public static final int ID_7F060092 = 0x7F060092;
        public static final int ID_7F0601C6 = 0x7F0601C6;
        public static final int ID_7F060055 = 0x7F060055;
        public static final int ID_7F060093 = 0x7F060093;
        public static final int ID_7F0601C7 = 0x7F0601C7;
        public static final int ID_7F060056 = 0x7F060056;
        public static final int ID_7F060094 = 0x7F060094;
        public static final int ID_7F0601C8 = 0x7F0601C8;
        public static final int ID_7F060057 = 0x7F060057;
        public static final int ID_7F060095 = 0x7F060095;
        public static final int ID_7F0601C9 = 0x7F0601C9;
        public static final int ID_7F060058 = 0x7F060058;
        public static final int ID_7F060096 = 0x7F060096;
        public static final int ID_7F0601CA = 0x7F0601CA;
        public static final int ID_7F060059 = 0x7F060059;
        public static final int ID_7F060097 = 0x7F060097;
        public static final int ID_7F0601CB = 0x7F0601CB;
        public static final int ID_7F06005A = 0x7F06005A;
        public static final int ID_7F060098 = 0x7F060098;
        public static final int ID_7F0601CC = 0x7F0601CC;
        public static final int ID_7F06005B = 0x7F06005B;
        public static final int ID_7F060099 = 0x7F060099;
        public static final int ID_7F0601CD = 0x7F0601CD;
        public static final int ID_7F06005C = 0x7F06005C;
        public static final int ID_7F06009A = 0x7F06009A;
        public static final int ID_7F0601CE = 0x7F0601CE;
        public static final int ID_7F06005D = 0x7F06005D;
        public static final int ID_7F06009B = 0x7F06009B;
        public static final int ID_7F0601CF = 0x7F0601CF;
        public static final int ID_7F06005E = 0x7F06005E;
        public static final int ID_7F06009C = 0x7F06009C;
        public static final int ID_7F0601D0 = 0x7F0601D0;
        /**
         * 0x7F060000 is the lowest value in this group even though it is declared near the middle.
         * Any code that needs a minimum must compute it rather than take the first field.
         */
        public static final int ID_7F060000 = 0x7F060000;
        public static final int ID_7F06005F = 0x7F06005F;
        public static final int ID_7F06009D = 0x7F06009D;
        public static final int ID_7F0601D1 = 0x7F0601D1;
        public static final int ID_7F060001 = 0x7F060001;
        public static final int ID_7F060060 = 0x7F060060;
        public static final int ID_7F06009E = 0x7F06009E;
        public static final int ID_7F0601D2 = 0x7F0601D2;
        public static final int ID_7F060002 = 0x7F060002;
        public static final int ID_7F060061 = 0x7F060061;
        public static final int ID_7F06009F = 0x7F06009F;
        public static final int ID_7F0601D3 = 0x7F0601D3;
        public static final int ID_7F060003 = 0x7F060003;
        public static final int ID_7F060062 = 0x7F060062;
        public static final int ID_7F0600A0 = 0x7F0600A0;
        public static final int ID_7F0601D4 = 0x7F0601D4;
        public static final int ID_7F060004 = 0x7F060004;
        public static final int ID_7F060063 = 0x7F060063;
        public static final int ID_7F0600A1 = 0x7F0600A1;
        public static final int ID_7F0601D5 = 0x7F0601D5;
        public static final int ID_7F060007 = 0x7F060007;
        public static final int ID_7F060064 = 0x7F060064;
        public static final int ID_7F0600A2 = 0x7F0600A2;
        public static final int ID_7F0601D6 = 0x7F0601D6;
        public static final int ID_7F060008 = 0x7F060008;
        public static final int ID_7F060065 = 0x7F060065;
        public static final int ID_7F0600A3 = 0x7F0600A3;
        public static final int ID_7F0601D7 = 0x7F0601D7;
        public static final int ID_7F060009 = 0x7F060009;
        public static final int ID_7F060066 = 0x7F060066;
        public static final int ID_7F0600A4 = 0x7F0600A4;
        public static final int ID_7F0601D8 = 0x7F0601D8;
        public static final int ID_7F06000A = 0x7F06000A;
        public static final int ID_7F060067 = 0x7F060067;
        public static final int ID_7F0600A5 = 0x7F0600A5;
        public static final int ID_7F0601D9 = 0x7F0601D9;
        public static final int ID_7F06000B = 0x7F06000B;
        public static final int ID_7F060068 = 0x7F060068;
        public static final int ID_7F0600A6 = 0x7F0600A6;
        public static final int ID_7F0601DA = 0x7F0601DA;
        public static final int ID_7F06000C = 0x7F06000C;
        public static final int ID_7F060069 = 0x7F060069;
        public static final int ID_7F0600A7 = 0x7F0600A7;
        public static final int ID_7F0601DB = 0x7F0601DB;
        public static final int ID_7F06000D = 0x7F06000D;
        public static final int ID_7F06006A = 0x7F06006A;
        public static final int ID_7F0600A8 = 0x7F0600A8;
        public static final int ID_7F0601DC = 0x7F0601DC;
        public static final int ID_7F06000E = 0x7F06000E;
        public static final int ID_7F06006B = 0x7F06006B;
        public static final int ID_7F0600A9 = 0x7F0600A9;
        public static final int ID_7F0601DD = 0x7F0601DD;
        public static final int ID_7F06000F = 0x7F06000F;
        public static final int ID_7F06006C = 0x7F06006C;
        public static final int ID_7F0601AA = 0x7F0601AA;
        public static final int ID_7F0601DE = 0x7F0601DE;
        public static final int ID_7F060010 = 0x7F060010;
        public static final int ID_7F06006D = 0x7F06006D;
        public static final int ID_7F0601AB = 0x7F0601AB;
        public static final int ID_7F0601F8 = 0x7F0601F8;
        public static final int ID_7F060011 = 0x7F060011;
        public static final int ID_7F06006E = 0x7F06006E;
        public static final int ID_7F0601AC = 0x7F0601AC;
        public static final int ID_7F0601F9 = 0x7F0601F9;
        public static final int ID_7F060012 = 0x7F060012;
        public static final int ID_7F06006F = 0x7F06006F;
        public static final int ID_7F0601AD = 0x7F0601AD;
        public static final int ID_7F0601FA = 0x7F0601FA;
        public static final int ID_7F060013 = 0x7F060013;
        public static final int ID_7F060070 = 0x7F060070;
        public static final int ID_7F0601AE = 0x7F0601AE;
        public static final int ID_7F0601FB = 0x7F0601FB;
        public static final int ID_7F060014 = 0x7F060014;
        public static final int ID_7F060071 = 0x7F060071;
        public static final int ID_7F0601AF = 0x7F0601AF;
        public static final int ID_7F0601FC = 0x7F0601FC;
        public static final int ID_7F060015 = 0x7F060015;
        public static final int ID_7F060072 = 0x7F060072;
        public static final int ID_7F0601B0 = 0x7F0601B0;
        public static final int ID_7F0601FD = 0x7F0601FD;
        public static final int ID_7F060016 = 0x7F060016;
        public static final int ID_7F060073 = 0x7F060073;
        public static final int ID_7F0601B1 = 0x7F0601B1;
        public static final int ID_7F0601FE = 0x7F0601FE;
        public static final int ID_7F060017 = 0x7F060017;
        public static final int ID_7F060074 = 0x7F060074;
        public static final int ID_7F0601B2 = 0x7F0601B2;
        public static final int ID_7F0601FF = 0x7F0601FF;
        public static final int ID_7F060018 = 0x7F060018;
        public static final int ID_7F060075 = 0x7F060075;
        public static final int ID_7F0601B3 = 0x7F0601B3;
        public static final int ID_7F06035D = 0x7F06035D;
        public static final int ID_7F06001A = 0x7F06001A;
        public static final int ID_7F060076 = 0x7F060076;
        public static final int ID_7F0601B4 = 0x7F0601B4;
        public static final int ID_7F06035E = 0x7F06035E;
        public static final int ID_7F06001B = 0x7F06001B;
        public static final int ID_7F060077 = 0x7F060077;
        public static final int ID_7F0601B5 = 0x7F0601B5;
        public static final int ID_7F060361 = 0x7F060361;
        public static final int ID_7F06001E = 0x7F06001E;
        public static final int ID_7F060078 = 0x7F060078;
        public static final int ID_7F0601B6 = 0x7F0601B6;
        public static final int ID_7F060362 = 0x7F060362;

        private ColorIds() {}
    }

// Tables of resource identifier constants.
  /**
   * Every constant in this group holds the same number as its name, so a name can be checked
   * against its value by eye. Values run from 2131165184 to 2131165578 with gaps. No value
   * repeats, because no name repeats. The whole range sits below the lowest value in
   * SecondIdGroup, so an int from one group can never equal one from the other.
   */
  public static final class FirstIdGroup {
    /**
     * Constants like this one, with a literal initializer, are inlined into every class that uses
     * them when that class is compiled. Reading them never initializes FirstIdGroup. If this value
     * changes, every class that uses it must be recompiled, or it keeps the old number.
     */
    public static final int ID_2131165210 = 2131165210;
    public static final int ID_2131165262 = 2131165262;
    /**
     * Declared without an initializer, so this is a blank final and not a constant variable. Other
     * classes read it from the field at run time instead of inlining it, and the first such read
     * triggers this class's initialization. It cannot be a switch case label or an annotation
     * element value. The static block below must assign it exactly once, or the class will not
     * compile.
     */
    public static final int ID_2131165336;
    public static final int ID_2131165390 = 2131165390;
    public static final int ID_2131165442 = 2131165442;
    public static final int ID_2131165494 = 2131165494;
    public static final int ID_2131165574 = 2131165574;
    public static final int ID_2131165211 = 2131165211;
    public static final int ID_2131165265 = 2131165265;
    public static final int ID_2131165337 = 2131165337;
    public static final int ID_2131165391 = 2131165391;
    public static final int ID_2131165443 = 2131165443;
    public static final int ID_2131165495 = 2131165495;
    public static final int ID_2131165575 = 2131165575;
    public static final int ID_2131165212 = 2131165212;
    public static final int ID_2131165270 = 2131165270;
    public static final int ID_2131165338 = 2131165338;
    public static final int ID_2131165392 = 2131165392;
    public static final int ID_2131165444 = 2131165444;
    /**
     * Another blank final. Moving its value into this declaration means deleting its line in the
     * static block too, since a final field may be assigned only once. That move also turns it
     * into an inlined compile-time constant, with the recompilation rule that brings.
     */
    public static final int ID_2131165496;
    public static final int ID_2131165576 = 2131165576;
    public static final int ID_2131165213 = 2131165213;
    public static final int ID_2131165271 = 2131165271;
    public static final int ID_2131165339;
    public static final int ID_2131165393 = 2131165393;
    public static final int ID_2131165445;
    public static final int ID_2131165497 = 2131165497;
    public static final int ID_2131165577 = 2131165577;
    public static final int ID_2131165214 = 2131165214;
    public static final int ID_2131165272 = 2131165272;
    public static final int ID_2131165340 = 2131165340;
    public static final int ID_2131165394 = 2131165394;
    public static final int ID_2131165446;
    public static final int ID_2131165498;
    public static final int ID_2131165578 = 2131165578;
    public static final int ID_2131165215 = 2131165215;
    public static final int ID_2131165289 = 2131165289;
    public static final int ID_2131165341;
    public static final int ID_2131165395 = 2131165395;
    public static final int ID_2131165447 = 2131165447;
    public static final int ID_2131165499 = 2131165499;
    public static final int ID_2131165216 = 2131165216;
    public static final int ID_2131165290 = 2131165290;
    public static final int ID_2131165342;
    public static final int ID_2131165396 = 2131165396;
    public static final int ID_2131165448 = 2131165448;
    public static final int ID_2131165500 = 2131165500;
    public static final int ID_2131165217 = 2131165217;
    public static final int ID_2131165291 = 2131165291;
    public static final int ID_2131165343 = 2131165343;
    public static final int ID_2131165397 = 2131165397;
    public static final int ID_2131165449 = 2131165449;
    public static final int ID_2131165501 = 2131165501;
    public static final int ID_2131165218 = 2131165218;
    public static final int ID_2131165292 = 2131165292;
    public static final int ID_2131165344 = 2131165344;
    public static final int ID_2131165398 = 2131165398;
    public static final int ID_2131165450 = 2131165450;
    public static final int ID_2131165502 = 2131165502;
    public static final int ID_2131165219 = 2131165219;
    public static final int ID_2131165293 = 2131165293;
    public static final int ID_2131165345 = 2131165345;
    public static final int ID_2131165399 = 2131165399;
    public static final int ID_2131165451 = 2131165451;
    public static final int ID_2131165503 = 2131165503;
    public static final int ID_2131165220 = 2131165220;
    public static final int ID_2131165294 = 2131165294;
    public static final int ID_2131165346 = 2131165346;
    public static final int ID_2131165400 = 2131165400;
    public static final int ID_2131165452 = 2131165452;
    public static final int ID_2131165504;
    public static final int ID_2131165221 = 2131165221;
    public static final int ID_2131165295 = 2131165295;
    public static final int ID_2131165347 = 2131165347;
    public static final int ID_2131165401 = 2131165401;
    public static final int ID_2131165453;
    public static final int ID_2131165505;
    public static final int ID_2131165222 = 2131165222;
    public static final int ID_2131165296 = 2131165296;
    public static final int ID_2131165350 = 2131165350;
    public static final int ID_2131165402 = 2131165402;
    public static final int ID_2131165454;
    public static final int ID_2131165506;
    public static final int ID_2131165223 = 2131165223;
    public static final int ID_2131165297;
    public static final int ID_2131165351 = 2131165351;
    public static final int ID_2131165403 = 2131165403;
    public static final int ID_2131165455 = 2131165455;
    public static final int ID_2131165507 = 2131165507;
    public static final int ID_2131165224 = 2131165224;
    public static final int ID_2131165298;
    public static final int ID_2131165352 = 2131165352;
    public static final int ID_2131165404 = 2131165404;
    public static final int ID_2131165456;
    public static final int ID_2131165508;
    public static final int ID_2131165225 = 2131165225;
    public static final int ID_2131165299;
    public static final int ID_2131165353 = 2131165353;
    public static final int ID_2131165405 = 2131165405;
    public static final int ID_2131165457 = 2131165457;
    public static final int ID_2131165509 = 2131165509;
    public static final int ID_2131165226 = 2131165226;
    public static final int ID_2131165300 = 2131165300;
    public static final int ID_2131165354 = 2131165354;
    public static final int ID_2131165406;
    public static final int ID_2131165458 = 2131165458;
    public static final int ID_2131165510 = 2131165510;
    public static final int ID_2131165227 = 2131165227;
    public static final int ID_2131165301 = 2131165301;
    public static final int ID_2131165355 = 2131165355;
    public static final int ID_2131165407;
    public static final int ID_2131165459 = 2131165459;
    public static final int ID_2131165511;
    public static final int ID_2131165228 = 2131165228;
    public static final int ID_2131165302;
    public static final int ID_2131165356 = 2131165356;
    public static final int ID_2131165408 = 2131165408;
    public static final int ID_2131165460 = 2131165460;
    public static final int ID_2131165512 = 2131165512;
    public static final int ID_2131165229 = 2131165229;
    public static final int ID_2131165303;
    public static final int ID_2131165357 = 2131165357;
    public static final int ID_2131165409;
    public static final int ID_2131165461 = 2131165461;
    public static final int ID_2131165513 = 2131165513;
    public static final int ID_2131165230 = 2131165230;
    public static final int ID_2131165304;
    public static final int ID_2131165358 = 2131165358;
    public static final int ID_2131165410 = 2131165410;
    public static final int ID_2131165462 = 2131165462;
    public static final int ID_2131165514;
    public static final int ID_2131165231 = 2131165231;
    public static final int ID_2131165305;
    public static final int ID_2131165359 = 2131165359;
    public static final int ID_2131165411 = 2131165411;
    public static final int ID_2131165463 = 2131165463;
    public static final int ID_2131165515;
    public static final int ID_2131165232 = 2131165232;
    public static final int ID_2131165306;
    public static final int ID_2131165360 = 2131165360;
    public static final int ID_2131165412 = 2131165412;
    public static final int ID_2131165464 = 2131165464;
    public static final int ID_2131165516;
    public static final int ID_2131165233 = 2131165233;
    public static final int ID_2131165307;
    public static final int ID_2131165361 = 2131165361;
    public static final int ID_2131165413;
    public static final int ID_2131165465 = 2131165465;
    public static final int ID_2131165517;
    public static final int ID_2131165234 = 2131165234;
    public static final int ID_2131165308 = 2131165308;
    public static final int ID_2131165362 = 2131165362;
    public static final int ID_2131165414;
    public static final int ID_2131165466 = 2131165466;
    public static final int ID_2131165518 = 2131165518;
    public static final int ID_2131165235 = 2131165235;
    public static final int ID_2131165309 = 2131165309;
    public static final int ID_2131165363 = 2131165363;
    public static final int ID_2131165415;
    public static final int ID_2131165467 = 2131165467;
    public static final int ID_2131165519 = 2131165519;
    /**
     * Declaration order does not follow numeric order; this is the lowest value in the group.
     * Nothing reads these fields by position, so entries can be reordered or inserted anywhere
     * without effect.
     */
    public static final int ID_2131165184 = 2131165184;
    public static final int ID_2131165236 = 2131165236;
    public static final int ID_2131165310 = 2131165310;
    public static final int ID_2131165364 = 2131165364;
    public static final int ID_2131165416 = 2131165416;
    public static final int ID_2131165468 = 2131165468;
    public static final int ID_2131165520 = 2131165520;
    public static final int ID_2131165185 = 2131165185;
    public static final int ID_2131165237 = 2131165237;
    /**
     * Two blank finals in a row. Each has its own assignment in the static block; neither depends
     * on the other.
     */
    public static final int ID_2131165311;
    public static final int ID_2131165365;
    public static final int ID_2131165417 = 2131165417;
    public static final int ID_2131165469 = 2131165469;
    public static final int ID_2131165521 = 2131165521;
    public static final int ID_2131165186 = 2131165186;
    public static final int ID_2131165238 = 2131165238;
    public static final int ID_2131165312 = 2131165312;
    public static final int ID_2131165366;
    public static final int ID_2131165418 = 2131165418;
    public static final int ID_2131165470 = 2131165470;
    public static final int ID_2131165522;
    public static final int ID_2131165187 = 2131165187;
    public static final int ID_2131165239 = 2131165239;
    public static final int ID_2131165313 = 2131165313;
    public static final int ID_2131165367;
    public static final int ID_2131165419 = 2131165419;
    public static final int ID_2131165471 = 2131165471;
    public static final int ID_2131165523 = 2131165523;
    public static final int ID_2131165188 = 2131165188;
    public static final int ID_2131165240 = 2131165240;
    public static final int ID_2131165314 = 2131165314;
    public static final int ID_2131165368;
    public static final int ID_2131165420 = 2131165420;
    public static final int ID_2131165472 = 2131165472;
    public static final int ID_2131165524 = 2131165524;
    public static final int ID_2131165189 = 2131165189;
    public static final int ID_2131165241 = 2131165241;
    public static final int ID_2131165315;
    public static final int ID_2131165369 = 2131165369;
    public static final int ID_2131165421 = 2131165421;
    public static final int ID_2131165473 = 2131165473;
    public static final int ID_2131165525 = 2131165525;
    public static final int ID_2131165190 = 2131165190;
    public static final int ID_2131165242 = 2131165242;
    public static final int ID_2131165316;
    public static final int ID_2131165370;
    public static final int ID_2131165422 = 2131165422;
    public static final int ID_2131165474 = 2131165474;
    public static final int ID_2131165526 = 2131165526;
    public static final int ID_2131165191 = 2131165191;
    public static final int ID_2131165243 = 2131165243;
    public static final int ID_2131165317 = 2131165317;
    public static final int ID_2131165371;
    public static final int ID_2131165423 = 2131165423;
    public static final int ID_2131165475;
    public static final int ID_2131165527 = 2131165527;
    public static final int ID_2131165192 = 2131165192;
    public static final int ID_2131165244 = 2131165244;
    public static final int ID_2131165318 = 2131165318;
    public static final int ID_2131165372;
    public static final int ID_2131165424 = 2131165424;
    public static final int ID_2131165476 = 2131165476;
    public static final int ID_2131165528 = 2131165528;
    public static final int ID_2131165193 = 2131165193;
    public static final int ID_2131165245 = 2131165245;
    public static final int ID_2131165319 = 2131165319;
    public static final int ID_2131165373;
    public static final int ID_2131165425 = 2131165425;
    public static final int ID_2131165477 = 2131165477;
    public static final int ID_2131165529 = 2131165529;
    public static final int ID_2131165194 = 2131165194;
    public static final int ID_2131165246 = 2131165246;
    public static final int ID_2131165320 = 2131165320;
    public static final int ID_2131165374 = 2131165374;
    public static final int ID_2131165426;
    public static final int ID_2131165478 = 2131165478;
    public static final int ID_2131165530 = 2131165530;
    public static final int ID_2131165195 = 2131165195;
    public static final int ID_2131165247 = 2131165247;
    public static final int ID_2131165321;
    public static final int ID_2131165375;
    public static final int ID_2131165427;
    public static final int ID_2131165479 = 2131165479;
    public static final int ID_2131165531 = 2131165531;
    public static final int ID_2131165196 = 2131165196;
    public static final int ID_2131165248 = 2131165248;
    public static final int ID_2131165322 = 2131165322;
    public static final int ID_2131165376;
    public static final int ID_2131165428;
    public static final int ID_2131165480 = 2131165480;
    public static final int ID_2131165532 = 2131165532;
    public static final int ID_2131165197 = 2131165197;
    public static final int ID_2131165249 = 2131165249;
    public static final int ID_2131165323 = 2131165323;
    public static final int ID_2131165377;
    public static final int ID_2131165429;
    public static final int ID_2131165481 = 2131165481;
    public static final int ID_2131165533 = 2131165533;
    public static final int ID_2131165198 = 2131165198;
    public static final int ID_2131165250 = 2131165250;
    public static final int ID_2131165324 = 2131165324;
    public static final int ID_2131165378 = 2131165378;
    public static final int ID_2131165430;
    public static final int ID_2131165482 = 2131165482;
    public static final int ID_2131165534 = 2131165534;
    public static final int ID_2131165199 = 2131165199;
    public static final int ID_2131165251 = 2131165251;
    public static final int ID_2131165325 = 2131165325;
    public static final int ID_2131165379 = 2131165379;
    public static final int ID_2131165431;
    public static final int ID_2131165483 = 2131165483;
    public static final int ID_2131165535 = 2131165535;
    public static final int ID_2131165200 = 2131165200;
    public static final int ID_2131165252 = 2131165252;
    public static final int ID_2131165326;
    public static final int ID_2131165380 = 2131165380;
    public static final int ID_2131165432 = 2131165432;
    public static final int ID_2131165484 = 2131165484;
    public static final int ID_2131165536 = 2131165536;
    public static final int ID_2131165201 = 2131165201;
    public static final int ID_2131165253 = 2131165253;
    public static final int ID_2131165327 = 2131165327;
    public static final int ID_2131165381 = 2131165381;
    public static final int ID_2131165433 = 2131165433;
    public static final int ID_2131165485 = 2131165485;
    public static final int ID_2131165537 = 2131165537;
    public static final int ID_2131165202 = 2131165202;
    public static final int ID_2131165254 = 2131165254;
    public static final int ID_2131165328 = 2131165328;
    public static final int ID_2131165382 = 2131165382;
    public static final int ID_2131165434 = 2131165434;
    public static final int ID_2131165486 = 2131165486;
    public static final int ID_2131165538 = 2131165538;
    public static final int ID_2131165203 = 2131165203;
    public static final int ID_2131165255 = 2131165255;
    public static final int ID_2131165329 = 2131165329;
    public static final int ID_2131165383 = 2131165383;
    public static final int ID_2131165435 = 2131165435;
    public static final int ID_2131165487;
    public static final int ID_2131165539 = 2131165539;
    public static final int ID_2131165204 = 2131165204;
    public static final int ID_2131165256 = 2131165256;
    public static final int ID_2131165330 = 2131165330;
    public static final int ID_2131165384 = 2131165384;
    public static final int ID_2131165436 = 2131165436;
    public static final int ID_2131165488 = 2131165488;
    public static final int ID_2131165540 = 2131165540;
    public static final int ID_2131165205 = 2131165205;
    public static final int ID_2131165257 = 2131165257;
    public static final int ID_2131165331 = 2131165331;
    public static final int ID_2131165385 = 2131165385;
    public static final int ID_2131165437 = 2131165437;
    public static final int ID_2131165489 = 2131165489;
    public static final int ID_2131165541 = 2131165541;
    public static final int ID_2131165206 = 2131165206;
    public static final int ID_2131165258 = 2131165258;
    public static final int ID_2131165332 = 2131165332;
    public static final int ID_2131165386 = 2131165386;
    public static final int ID_2131165438 = 2131165438;
    public static final int ID_2131165490 = 2131165490;
    public static final int ID_2131165570 = 2131165570;
    public static final int ID_2131165207 = 2131165207;
    public static final int ID_2131165259 = 2131165259;
    public static final int ID_2131165333 = 2131165333;
    public static final int ID_2131165387 = 2131165387;
    public static final int ID_2131165439 = 2131165439;
    public static final int ID_2131165491 = 2131165491;
    public static final int ID_2131165571 = 2131165571;
    public static final int ID_2131165208 = 2131165208;
    public static final int ID_2131165260 = 2131165260;
    public static final int ID_2131165334 = 2131165334;
    public static final int ID_2131165388 = 2131165388;
    public static final int ID_2131165440 = 2131165440;
    public static final int ID_2131165492 = 2131165492;
    public static final int ID_2131165572 = 2131165572;
    public static final int ID_2131165209 = 2131165209;
    public static final int ID_2131165261 = 2131165261;
    public static final int ID_2131165335;
    public static final int ID_2131165389 = 2131165389;
    public static final int ID_2131165441 = 2131165441;
    public static final int ID_2131165493 = 2131165493;
    /**
     * This is the highest value in the group.
     */
    public static final int ID_2131165573 = 2131165573;

    // These identifiers are assigned at class initialization, not as compile-time constants.
    static {
      // Each assignment stores a literal and reads no other field, so the order of these lines
      // does not matter. Every blank final declared above has exactly one line here, and every
      // line here names one of them. Deleting a line without adding an initializer is a compile
      // error, and so is a second assignment.
      ID_2131165336 = 2131165336;
      ID_2131165496 = 2131165496;
      ID_2131165339 = 2131165339;
      ID_2131165445 = 2131165445;
      ID_2131165446 = 2131165446;
      ID_2131165498 = 2131165498;
      ID_2131165341 = 2131165341;
      ID_2131165342 = 2131165342;
      ID_2131165504 = 2131165504;
      ID_2131165453 = 2131165453;
      ID_2131165505 = 2131165505;
      ID_2131165454 = 2131165454;
      ID_2131165506 = 2131165506;
      ID_2131165297 = 2131165297;
      ID_2131165298 = 2131165298;
      ID_2131165456 = 2131165456;
      ID_2131165508 = 2131165508;
      ID_2131165299 = 2131165299;
      ID_2131165406 = 2131165406;
      ID_2131165407 = 2131165407;
      ID_2131165511 = 2131165511;
      ID_2131165302 = 2131165302;
      ID_2131165303 = 2131165303;
      ID_2131165409 = 2131165409;
      ID_2131165304 = 2131165304;
      ID_2131165514 = 2131165514;
      ID_2131165305 = 2131165305;
      ID_2131165515 = 2131165515;
      ID_2131165306 = 2131165306;
      ID_2131165516 = 2131165516;
      ID_2131165307 = 2131165307;
      ID_2131165413 = 2131165413;
      ID_2131165517 = 2131165517;
      ID_2131165414 = 2131165414;
      ID_2131165415 = 2131165415;
      ID_2131165311 = 2131165311;
      ID_2131165365 = 2131165365;
      ID_2131165366 = 2131165366;
      ID_2131165522 = 2131165522;
      ID_2131165367 = 2131165367;
      ID_2131165368 = 2131165368;
      ID_2131165315 = 2131165315;
      ID_2131165316 = 2131165316;
      ID_2131165370 = 2131165370;
      ID_2131165371 = 2131165371;
      ID_2131165475 = 2131165475;
      ID_2131165372 = 2131165372;
      ID_2131165373 = 2131165373;
      ID_2131165426 = 2131165426;
      ID_2131165321 = 2131165321;
      ID_2131165375 = 2131165375;
      ID_2131165427 = 2131165427;
      ID_2131165376 = 2131165376;
      ID_2131165428 = 2131165428;
      ID_2131165377 = 2131165377;
      ID_2131165429 = 2131165429;
      ID_2131165430 = 2131165430;
      ID_2131165431 = 2131165431;
      ID_2131165326 = 2131165326;
      ID_2131165487 = 2131165487;
      // Once this block finishes, every field in the group holds its final value. The block runs
      // once, the first time a non-constant field is read; that run cannot see a field before
      // assignment, because no other initializer in the class reads these fields.
      ID_2131165335 = 2131165335;
    }

    /**
     * A private constructor with no body, so the group cannot be instantiated from outside
     * ResourceIds. Under Java's nesting rules only code inside ResourceIds could call it, and none
     * shown does. The class is also final, so it cannot be subclassed.
     */
    private FirstIdGroup() {
    }
  }

  /**
   * Second group, with the same rule as the first: each constant equals the number in its name.
   * Values run from 2131230728 to 2131231062 with gaps. No value repeats, and none falls inside
   * FirstIdGroup's range.
   */
  public static final class SecondIdGroup {
    /**
     * Literal initializer, so this is a compile-time constant and is inlined into the classes that
     * use it. Changing it requires recompiling those classes.
     */
    public static final int ID_2131230754 = 2131230754;
    public static final int ID_2131230806 = 2131230806;
    public static final int ID_2131231030 = 2131231030;
    public static final int ID_2131230755 = 2131230755;
    public static final int ID_2131230807 = 2131230807;
    public static final int ID_2131231031 = 2131231031;
    public static final int ID_2131230756 = 2131230756;
    public static final int ID_2131230808 = 2131230808;
    public static final int ID_2131231032 = 2131231032;
    public static final int ID_2131230757 = 2131230757;
    public static final int ID_2131230809 = 2131230809;
    public static final int ID_2131231033 = 2131231033;
    public static final int ID_2131230758 = 2131230758;
    public static final int ID_2131230810 = 2131230810;
    public static final int ID_2131231034 = 2131231034;
    public static final int ID_2131230759 = 2131230759;
    public static final int ID_2131230811 = 2131230811;
    public static final int ID_2131231059 = 2131231059;
    public static final int ID_2131230760 = 2131230760;
    public static final int ID_2131230812 = 2131230812;
    public static final int ID_2131231061 = 2131231061;
    public static final int ID_2131230761 = 2131230761;
    public static final int ID_2131230813 = 2131230813;
    public static final int ID_2131231062 = 2131231062;
    public static final int ID_2131230762 = 2131230762;
    public static final int ID_2131230816 = 2131230816;
    public static final int ID_2131230763 = 2131230763;
    public static final int ID_2131230817 = 2131230817;
    public static final int ID_2131230764 = 2131230764;
    public static final int ID_2131230819 = 2131230819;
    public static final int ID_2131230765 = 2131230765;
    public static final int ID_2131230820 = 2131230820;
    public static final int ID_2131230766 = 2131230766;
    public static final int ID_2131230821 = 2131230821;
    public static final int ID_2131230767 = 2131230767;
    public static final int ID_2131230822 = 2131230822;
    public static final int ID_2131230768 = 2131230768;
    public static final int ID_2131230823 = 2131230823;
    public static final int ID_2131230769 = 2131230769;
    public static final int ID_2131230824 = 2131230824;
    public static final int ID_2131230770 = 2131230770;
    public static final int ID_2131230825 = 2131230825;
    public static final int ID_2131230771 = 2131230771;
    public static final int ID_2131230826 = 2131230826;
    public static final int ID_2131230772 = 2131230772;
    /**
     * Blank final, assigned in the static block at the end of this class. It is read through the
     * field and initializes SecondIdGroup on first access. It cannot serve as a switch case label
     * or annotation value, unlike the constants around it.
     */
    public static final int ID_2131230876;
    public static final int ID_2131230773 = 2131230773;
    public static final int ID_2131230877 = 2131230877;
    public static final int ID_2131230774 = 2131230774;
    public static final int ID_2131230878 = 2131230878;
    public static final int ID_2131230775 = 2131230775;
    public static final int ID_2131230879 = 2131230879;
    public static final int ID_2131230776 = 2131230776;
    public static final int ID_2131230880;
    public static final int ID_2131230777 = 2131230777;
    public static final int ID_2131230881 = 2131230881;
    public static final int ID_2131230778 = 2131230778;
    public static final int ID_2131230900;
    public static final int ID_2131230779 = 2131230779;
    public static final int ID_2131230912 = 2131230912;
    /**
     * Lowest value in this group, placed mid-list; order in the list carries no meaning.
     */
    public static final int ID_2131230728 = 2131230728;
    public static final int ID_2131230780 = 2131230780;
    public static final int ID_2131230924;
    public static final int ID_2131230729 = 2131230729;
    public static final int ID_2131230781 = 2131230781;
    public static final int ID_2131230941 = 2131230941;
    public static final int ID_2131230730 = 2131230730;
    public static final int ID_2131230782 = 2131230782;
    public static final int ID_2131230942 = 2131230942;
    public static final int ID_2131230731 = 2131230731;
    public static final int ID_2131230783 = 2131230783;
    public static final int ID_2131230951 = 2131230951;
    public static final int ID_2131230732 = 2131230732;
    public static final int ID_2131230784 = 2131230784;
    public static final int ID_2131230952 = 2131230952;
    public static final int ID_2131230733 = 2131230733;
    public static final int ID_2131230785 = 2131230785;
    public static final int ID_2131230959 = 2131230959;
    public static final int ID_2131230734 = 2131230734;
    public static final int ID_2131230786 = 2131230786;
    public static final int ID_2131230960 = 2131230960;
    public static final int ID_2131230735 = 2131230735;
    public static final int ID_2131230787 = 2131230787;
    public static final int ID_2131230961 = 2131230961;
    public static final int ID_2131230736 = 2131230736;
    public static final int ID_2131230788 = 2131230788;
    public static final int ID_2131230962 = 2131230962;
    public static final int ID_2131230737 = 2131230737;
    public static final int ID_2131230789 = 2131230789;
    public static final int ID_2131231012 = 2131231012;
    public static final int ID_2131230738 = 2131230738;
    public static final int ID_2131230790 = 2131230790;
    /**
     * Blank final, like its neighbours on the lines that follow without initializers. Each must
     * keep exactly one assignment in the static block.
     */
    public static final int ID_2131231013;
    public static final int ID_2131230739 = 2131230739;
    public static final int ID_2131230791 = 2131230791;
    public static final int ID_2131231014;
    public static final int ID_2131230740 = 2131230740;
    public static final int ID_2131230792 = 2131230792;
    public static final int ID_2131231015 = 2131231015;
    public static final int ID_2131230741 = 2131230741;
    public static final int ID_2131230793 = 2131230793;
    public static final int ID_2131231016;
    public static final int ID_2131230742 = 2131230742;
    public static final int ID_2131230794 = 2131230794;
    public static final int ID_2131231017 = 2131231017;
    public static final int ID_2131230743 = 2131230743;
    public static final int ID_2131230795 = 2131230795;
    public static final int ID_2131231018 = 2131231018;
    public static final int ID_2131230744 = 2131230744;
    public static final int ID_2131230796 = 2131230796;
    public static final int ID_2131231019 = 2131231019;
    public static final int ID_2131230745 = 2131230745;
    public static final int ID_2131230797 = 2131230797;
    public static final int ID_2131231020 = 2131231020;
    public static final int ID_2131230746 = 2131230746;
    public static final int ID_2131230798 = 2131230798;
    public static final int ID_2131231021;
    public static final int ID_2131230747 = 2131230747;
    public static final int ID_2131230799 = 2131230799;
    public static final int ID_2131231023 = 2131231023;
    public static final int ID_2131230748 = 2131230748;
    public static final int ID_2131230800 = 2131230800;
    public static final int ID_2131231024 = 2131231024;
    public static final int ID_2131230749 = 2131230749;
    public static final int ID_2131230801 = 2131230801;
    public static final int ID_2131231025 = 2131231025;
    public static final int ID_2131230750 = 2131230750;
    public static final int ID_2131230802 = 2131230802;
    public static final int ID_2131231026 = 2131231026;
    public static final int ID_2131230751 = 2131230751;
    public static final int ID_2131230803 = 2131230803;
    public static final int ID_2131231027 = 2131231027;
    public static final int ID_2131230752 = 2131230752;
    public static final int ID_2131230804 = 2131230804;
    public static final int ID_2131231028 = 2131231028;
    public static final int ID_2131230753 = 2131230753;
    public static final int ID_2131230805 = 2131230805;
    public static final int ID_2131231029 = 2131231029;

    // These identifiers are assigned at class initialization, not as compile-time constants.
    static {
      // All eight blank finals of this group are assigned here, one line each, from plain
      // literals. The lines can be reordered freely. Adding a blank final above without a matching
      // line here stops the class compiling.
      ID_2131230876 = 2131230876;
      ID_2131230880 = 2131230880;
      ID_2131230900 = 2131230900;
      ID_2131230924 = 2131230924;
      ID_2131231013 = 2131231013;
      ID_2131231014 = 2131231014;
      ID_2131231016 = 2131231016;
      ID_2131231021 = 2131231021;
    }

    /**
     * Blocks instantiation from outside ResourceIds. Together with the final class modifier, this
     * leaves the group as a holder of static fields only.
     */
    private SecondIdGroup() {
    }
  }

// Holder classes that group generated resource identifiers by kind
// (ids, integers, interpolators, layouts, plurals, strings and styles).
    /**
     * Every value in this holder shares the upper 16 bits 0x7F09. The smallest, a = 2131296257, is
     * 0x7F090001, and the largest, O3 = 2131297489, is 0x7F0904D1. No other holder in this file
     * uses that prefix, so an int taken from here cannot equal one taken from another holder.
     */
    public static final class Id {
        /**
         * A field with a literal initializer is a compile-time constant, so javac copies its value
         * into every class that reads it. Changing the number here does not reach those callers
         * until they are recompiled. Reading such a field also does not trigger initialization of
         * this class.
         */
        public static final int A = 2131296297;
        /**
         * A field declared without an initializer is a blank final, set in the static block below.
         * It is not a constant expression, so it cannot be a switch case label or an annotation
         * value. The first read of any such field runs this class's static initializer.
         */
        public static final int A0;
        public static final int A1;
        public static final int A2 = 2131297173;
        public static final int A3 = 2131297329;
        public static final int B = 2131296298;
        public static final int B0 = 2131296598;
        public static final int B1;
        public static final int B2 = 2131297174;
        public static final int B3;
        public static final int C = 2131296299;
        public static final int C0 = 2131296599;
        public static final int C1;
        public static final int C2 = 2131297175;
        public static final int C3 = 2131297338;
        public static final int D = 2131296300;
        public static final int D0 = 2131296601;
        public static final int D1;
        public static final int D2 = 2131297176;
        public static final int D3 = 2131297339;
        public static final int E = 2131296301;
        public static final int E0 = 2131296608;
        public static final int E1 = 2131296854;
        public static final int E2 = 2131297178;
        public static final int E3 = 2131297340;
        public static final int F = 2131296302;
        public static final int F0 = 2131296611;
        public static final int F1 = 2131296855;
        public static final int F2 = 2131297179;
        public static final int F3 = 2131297341;
        public static final int G = 2131296303;
        public static final int G0 = 2131296614;
        public static final int G1;
        public static final int G2 = 2131297180;
        public static final int G3 = 2131297342;
        public static final int H = 2131296304;
        public static final int H0;
        public static final int H1;
        public static final int H2 = 2131297181;
        public static final int H3 = 2131297431;
        public static final int I = 2131296305;
        public static final int I0 = 2131296623;
        public static final int I1;
        public static final int I2 = 2131297188;
        public static final int I3 = 2131297432;
        public static final int J = 2131296306;
        public static final int J0;
        public static final int J1;
        public static final int J2 = 2131297189;
        public static final int J3 = 2131297434;
        public static final int K = 2131296307;
        public static final int K0;
        public static final int K1 = 2131296860;
        public static final int K2 = 2131297200;
        public static final int K3 = 2131297436;
        /**
         * Values are not contiguous: K is 2131296307 but L is 2131296315, a gap of 8. One id
         * cannot be derived from another by adding an offset, so each must be referred to by its
         * own name.
         */
        public static final int L = 2131296315;
        public static final int L0 = 2131296626;
        public static final int L1 = 2131296861;
        public static final int L2 = 2131297206;
        public static final int L3;
        public static final int M = 2131296316;
        public static final int M0 = 2131296637;
        public static final int M1;
        public static final int M2;
        public static final int M3 = 2131297465;
        public static final int N = 2131296317;
        public static final int N0 = 2131296664;
        public static final int N1 = 2131296863;
        public static final int N2;
        public static final int N3 = 2131297487;
        public static final int O = 2131296318;
        public static final int O0 = 2131296668;
        public static final int O1;
        public static final int O2;
        public static final int O3 = 2131297489;
        public static final int P = 2131296319;
        public static final int P0 = 2131296673;
        public static final int P1;
        public static final int P2 = 2131297217;
        public static final int Q = 2131296320;
        public static final int Q0 = 2131296685;
        public static final int Q1;
        public static final int Q2 = 2131297220;
        public static final int R = 2131296321;
        public static final int R0 = 2131296687;
        public static final int R1;
        public static final int R2 = 2131297223;
        public static final int S = 2131296323;
        public static final int S0 = 2131296689;
        public static final int S1;
        public static final int S2 = 2131297224;
        public static final int T = 2131296324;
        public static final int T0 = 2131296691;
        public static final int T1 = 2131296872;
        public static final int T2 = 2131297225;
        public static final int U = 2131296329;
        public static final int U0 = 2131296694;
        public static final int U1 = 2131296878;
        public static final int U2 = 2131297228;
        public static final int V = 2131296337;
        public static final int V0 = 2131296704;
        public static final int V1 = 2131296892;
        public static final int V2 = 2131297239;
        public static final int W = 2131296338;
        public static final int W0 = 2131296705;
        public static final int W1 = 2131296893;
        public static final int W2 = 2131297243;
        public static final int X = 2131296339;
        public static final int X0 = 2131296706;
        public static final int X1 = 2131296900;
        public static final int X2 = 2131297244;
        public static final int Y = 2131296340;
        public static final int Y0 = 2131296718;
        public static final int Y1 = 2131296901;
        public static final int Y2 = 2131297253;
        public static final int Z = 2131296341;
        public static final int Z0 = 2131296719;
        public static final int Z1 = 2131296902;
        public static final int Z2 = 2131297255;
        /**
         * Java names are case-sensitive, so a and A are separate fields with separate values
         * (2131296257 and 2131296297).
         */
        public static final int a = 2131296257;
        public static final int a0 = 2131296342;
        public static final int a1 = 2131296723;
        public static final int a2 = 2131296904;
        public static final int a3 = 2131297256;
        public static final int b = 2131296258;
        public static final int b0 = 2131296349;
        public static final int b1 = 2131296725;
        public static final int b2 = 2131296905;
        public static final int b3 = 2131297257;
        public static final int c = 2131296271;
        public static final int c0 = 2131296350;
        public static final int c1 = 2131296729;
        public static final int c2 = 2131296927;
        public static final int c3 = 2131297258;
        public static final int d = 2131296272;
        public static final int d0 = 2131296352;
        public static final int d1;
        public static final int d2 = 2131296931;
        public static final int d3 = 2131297262;
        public static final int e = 2131296275;
        public static final int e0 = 2131296353;
        public static final int e1 = 2131296743;
        public static final int e2 = 2131296933;
        public static final int e3 = 2131297264;
        public static final int f = 2131296276;
        public static final int f0 = 2131296367;
        public static final int f1 = 2131296749;
        public static final int f2 = 2131296934;
        public static final int f3 = 2131297265;
        public static final int g = 2131296277;
        public static final int g0 = 2131296377;
        public static final int g1 = 2131296758;
        public static final int g2 = 2131296940;
        public static final int g3 = 2131297266;
        public static final int h = 2131296278;
        public static final int h0 = 2131296378;
        public static final int h1 = 2131296776;
        public static final int h2 = 2131296966;
        public static final int h3 = 2131297277;
        public static final int i = 2131296279;
        public static final int i0 = 2131296401;
        public static final int i1 = 2131296778;
        public static final int i2 = 2131297030;
        public static final int i3 = 2131297278;
        public static final int j = 2131296280;
        public static final int j0 = 2131296402;
        public static final int j1 = 2131296781;
        public static final int j2 = 2131297031;
        public static final int j3 = 2131297279;
        public static final int k = 2131296281;
        public static final int k0 = 2131296465;
        public static final int k1;
        public static final int k2 = 2131297037;
        public static final int k3 = 2131297280;
        public static final int l = 2131296282;
        public static final int l0;
        public static final int l1 = 2131296785;
        public static final int l2 = 2131297140;
        public static final int l3 = 2131297290;
        public static final int m = 2131296283;
        public static final int m0 = 2131296490;
        public static final int m1 = 2131296787;
        public static final int m2 = 2131297141;
        public static final int m3 = 2131297291;
        public static final int n = 2131296284;
        public static final int n0 = 2131296503;
        public static final int n1 = 2131296788;
        public static final int n2 = 2131297142;
        public static final int n3 = 2131297300;
        public static final int o = 2131296285;
        public static final int o0 = 2131296504;
        public static final int o1 = 2131296798;
        public static final int o2 = 2131297143;
        public static final int o3 = 2131297301;
        public static final int p = 2131296286;
        public static final int p0 = 2131296505;
        public static final int p1 = 2131296803;
        public static final int p2;
        public static final int p3;
        public static final int q = 2131296287;
        public static final int q0 = 2131296506;
        public static final int q1 = 2131296825;
        public static final int q2 = 2131297148;
        public static final int q3;
        public static final int r = 2131296288;
        public static final int r0 = 2131296507;
        public static final int r1 = 2131296827;
        public static final int r2 = 2131297149;
        public static final int r3;
        public static final int s = 2131296289;
        public static final int s0 = 2131296508;
        public static final int s1 = 2131296835;
        public static final int s2 = 2131297150;
        public static final int s3;
        public static final int t = 2131296290;
        public static final int t0 = 2131296509;
        public static final int t1;
        public static final int t2 = 2131297151;
        public static final int t3;
        public static final int u = 2131296291;
        public static final int u0 = 2131296510;
        public static final int u1 = 2131296841;
        public static final int u2 = 2131297153;
        public static final int u3;
        public static final int v = 2131296292;
        public static final int v0 = 2131296511;
        public static final int v1;
        public static final int v2 = 2131297154;
        public static final int v3 = 2131297308;
        public static final int w = 2131296293;
        public static final int w0;
        public static final int w1;
        public static final int w2 = 2131297155;
        public static final int w3 = 2131297315;
        public static final int x = 2131296294;
        public static final int x0 = 2131296562;
        public static final int x1;
        public static final int x2 = 2131297156;
        public static final int x3 = 2131297317;
        public static final int y = 2131296295;
        public static final int y0 = 2131296575;
        public static final int y1;
        public static final int y2 = 2131297171;
        public static final int y3 = 2131297318;
        public static final int z = 2131296296;
        public static final int z0 = 2131296577;
        public static final int z1;
        public static final int z2 = 2131297172;
        public static final int z3 = 2131297328;

        static {
            // Each blank final must be assigned exactly once on every path through this block.
            // Leaving a field out, or assigning it twice, is a compile error. None of these
            // assignments reads another field, so their order does not matter.
            A0 = 2131296580;
            A1 = 2131296850;
            B1 = 2131296851;
            B3 = 2131297336;
            C1 = 2131296852;
            D1 = 2131296853;
            G1 = 2131296856;
            H0 = 2131296622;
            H1 = 2131296857;
            I1 = 2131296858;
            J0 = 2131296624;
            J1 = 2131296859;
            K0 = 2131296625;
            L3 = 2131297461;
            M1 = 2131296862;
            M2 = 2131297208;
            N2 = 2131297211;
            O1 = 2131296864;
            O2 = 2131297212;
            P1 = 2131296865;
            Q1 = 2131296866;
            R1 = 2131296867;
            S1 = 2131296868;
            d1 = 2131296739;
            k1 = 2131296783;
            l0 = 2131296479;
            p2 = 2131297144;
            p3 = 2131297302;
            q3 = 2131297303;
            r3 = 2131297304;
            s3 = 2131297305;
            t1 = 2131296840;
            t3 = 2131297306;
            u3 = 2131297307;
            v1 = 2131296842;
            w0 = 2131296551;
            w1 = 2131296843;
            x1 = 2131296844;
            y1 = 2131296845;
            z1 = 2131296849;
        }

        /**
         * The private constructor stops the holder from being instantiated, since it exists only
         * for its static fields.
         */
        private Id() {}
    }

    /**
     * This nested class shadows java.lang.Integer everywhere inside ResourceIds. Code in this file
     * that means the boxed type must write java.lang.Integer in full. Values start at 2131361792
     * (0x7F0A0000), and 2131361797 and 2131361801 are not used by any name here.
     */
    public static final class Integer {
        public static final int a = 2131361792;
        public static final int b = 2131361793;
        public static final int c;
        public static final int d = 2131361795;
        public static final int e = 2131361796;
        public static final int f = 2131361798;
        public static final int g = 2131361799;
        public static final int h = 2131361800;
        public static final int i = 2131361802;
        public static final int j = 2131361803;
        public static final int k = 2131361804;
        public static final int l = 2131361805;
        public static final int m = 2131361806;
        public static final int n = 2131361807;
        public static final int o;
        public static final int p = 2131361809;
        public static final int q = 2131361810;
        public static final int r = 2131361811;
        public static final int s = 2131361812;
        public static final int t = 2131361813;
        public static final int u = 2131361814;

        static {
            // Because c and o are assigned here rather than inline, they are read at run time,
            // unlike their neighbours, and cannot serve as case labels.
            c = 2131361794;
            o = 2131361808;
        }

        private Integer() {}
    }

    /**
     * Entries a to k take consecutive values from 2131427328 (0x7F0B0000) to 2131427338, one per
     * letter with no gaps. There is no static block, so every field here is a compile-time
     * constant.
     */
    public static final class Interpolator {
        public static final int a = 2131427328;
        public static final int b = 2131427329;
        public static final int c = 2131427330;
        public static final int d = 2131427331;
        public static final int e = 2131427332;
        public static final int f = 2131427333;
        public static final int g = 2131427334;
        public static final int h = 2131427335;
        public static final int i = 2131427336;
        public static final int j = 2131427337;
        public static final int k = 2131427338;

        private Interpolator() {}
    }

    /**
     * Values start at 2131492864 (0x7F0C0000). Gaps such as the one between B (2131492891) and C
     * (2131492933) mean that neighbouring names need not hold neighbouring values.
     */
    public static final class Layout {
        public static final int A = 2131492890;
        public static final int A0 = 2131493092;
        public static final int B = 2131492891;
        public static final int B0 = 2131493093;
        public static final int C = 2131492933;
        public static final int C0 = 2131493094;
        public static final int D;
        public static final int D0 = 2131493095;
        public static final int E;
        public static final int E0 = 2131493097;
        public static final int F;
        public static final int F0 = 2131493098;
        public static final int G;
        public static final int G0 = 2131493099;
        public static final int H;
        public static final int H0 = 2131493100;
        public static final int I;
        public static final int I0 = 2131493101;
        public static final int J = 2131492945;
        public static final int J0 = 2131493102;
        public static final int K;
        public static final int K0 = 2131493103;
        public static final int L;
        public static final int L0 = 2131493104;
        public static final int M;
        public static final int M0 = 2131493105;
        public static final int N;
        public static final int N0 = 2131493106;
        public static final int O;
        public static final int O0 = 2131493107;
        public static final int P;
        public static final int P0 = 2131493108;
        public static final int Q;
        public static final int R;
        public static final int S = 2131493010;
        public static final int T = 2131493011;
        public static final int U = 2131493012;
        public static final int V = 2131493013;
        public static final int W = 2131493014;
        public static final int X = 2131493015;
        public static final int Y;
        public static final int Z;
        public static final int a = 2131492864;
        public static final int a0 = 2131493018;
        public static final int b = 2131492865;
        public static final int b0;
        public static final int c = 2131492866;
        public static final int c0 = 2131493020;
        public static final int d = 2131492867;
        public static final int d0;
        public static final int e = 2131492868;
        public static final int e0 = 2131493022;
        public static final int f = 2131492869;
        public static final int f0 = 2131493023;
        public static final int g = 2131492870;
        public static final int g0;
        public static final int h = 2131492871;
        public static final int h0;
        public static final int i = 2131492872;
        public static final int i0;
        public static final int j = 2131492873;
        public static final int j0;
        public static final int k = 2131492874;
        public static final int k0 = 2131493028;
        public static final int l = 2131492875;
        public static final int l0;
        public static final int m = 2131492876;
        public static final int m0;
        public static final int n = 2131492877;
        public static final int n0 = 2131493031;
        public static final int o = 2131492878;
        public static final int o0 = 2131493032;
        public static final int p = 2131492879;
        public static final int p0 = 2131493033;
        public static final int q = 2131492880;
        public static final int q0 = 2131493034;
        public static final int r = 2131492881;
        public static final int r0 = 2131493035;
        public static final int s = 2131492882;
        public static final int s0;
        public static final int t = 2131492883;
        public static final int t0;
        public static final int u = 2131492884;
        public static final int u0 = 2131493040;
        public static final int v = 2131492885;
        public static final int v0 = 2131493041;
        public static final int w = 2131492886;
        public static final int w0 = 2131493049;
        public static final int x = 2131492887;
        public static final int x0 = 2131493050;
        public static final int y = 2131492888;
        public static final int y0 = 2131493054;
        public static final int z = 2131492889;
        public static final int z0 = 2131493055;

        static {
            // These assignments fill the blank finals declared above, each exactly once. Fields
            // set here can sit between constants in value order: D to R run from 2131492939 to
            // 2131492953, just after the constant C at 2131492933 and J at 2131492945.
            D = 2131492939;
            E = 2131492940;
            F = 2131492941;
            G = 2131492942;
            H = 2131492943;
            I = 2131492944;
            K = 2131492946;
            L = 2131492947;
            M = 2131492948;
            N = 2131492949;
            O = 2131492950;
            P = 2131492951;
            Q = 2131492952;
            R = 2131492953;
            Y = 2131493016;
            Z = 2131493017;
            b0 = 2131493019;
            d0 = 2131493021;
            g0 = 2131493024;
            h0 = 2131493025;
            i0 = 2131493026;
            j0 = 2131493027;
            l0 = 2131493029;
            m0 = 2131493030;
            s0 = 2131493036;
            t0 = 2131493037;
        }

        private Layout() {}
    }

    /**
     * The single entry is assigned in the static block, so it is not a compile-time constant, and
     * reading Plurals.a initializes this class. Its value, 2131755008, is 0x7F100000.
     */
    public static final class Plurals {
        public static final int a;

        static {
            a = 2131755008;
        }

        private Plurals() {}
    }

    /**
     * This nested class shadows java.lang.String inside ResourceIds. A declaration written as
     * String anywhere in this file gets this holder class as its type, not text, so code here that
     * needs text must use java.lang.String. Values start at 2131886080 (0x7F120000).
     */
    public static final class String {
        public static final int A = 2131886106;
        public static final int A0 = 2131887127;
        public static final int B = 2131886328;
        public static final int B0 = 2131887266;
        public static final int C = 2131886376;
        public static final int C0 = 2131887331;
        public static final int D;
        public static final int E;
        public static final int F;
        public static final int G = 2131886444;
        public static final int H;
        public static final int I;
        public static final int J;
        public static final int K = 2131886568;
        public static final int L = 2131886569;
        public static final int M = 2131886939;
        public static final int N = 2131886973;
        public static final int O;
        public static final int P;
        public static final int Q;
        public static final int R = 2131887058;
        public static final int S = 2131887059;
        public static final int T;
        public static final int U = 2131887061;
        public static final int V = 2131887062;
        public static final int W;
        public static final int X;
        public static final int Y;
        public static final int Z;
        public static final int a = 2131886080;
        public static final int a0;
        public static final int b = 2131886081;
        public static final int b0;
        public static final int c = 2131886082;
        public static final int c0;
        public static final int d = 2131886083;
        public static final int d0;
        public static final int e = 2131886084;
        public static final int e0;
        public static final int f = 2131886085;
        public static final int f0;
        public static final int g = 2131886086;
        public static final int g0;
        public static final int h = 2131886087;
        public static final int h0;
        public static final int i = 2131886088;
        public static final int i0;
        public static final int j = 2131886089;
        public static final int j0;
        public static final int k = 2131886090;
        public static final int k0;
        public static final int l = 2131886091;
        public static final int l0 = 2131887078;
        public static final int m = 2131886092;
        public static final int m0 = 2131887079;
        public static final int n = 2131886093;
        public static final int n0 = 2131887080;
        public static final int o = 2131886094;
        public static final int o0 = 2131887081;
        public static final int p = 2131886095;
        public static final int p0;
        public static final int q = 2131886096;
        public static final int q0;
        public static final int r = 2131886097;
        public static final int r0;
        public static final int s = 2131886098;
        public static final int s0;
        public static final int t = 2131886099;
        public static final int t0;
        public static final int u = 2131886100;
        public static final int u0;
        public static final int v = 2131886101;
        public static final int v0;
        public static final int w = 2131886102;
        public static final int w0;
        public static final int x = 2131886103;
        public static final int x0 = 2131887124;
        public static final int y = 2131886104;
        public static final int y0 = 2131887125;
        public static final int z = 2131886105;
        public static final int z0 = 2131887126;

        static {
            // W through k0 take the consecutive values 2131887063 to 2131887077 and continue
            // straight into the constant l0 = 2131887078. The split between inline and static
            // assignment therefore does not follow the order of the values.
            D = 2131886435;
            E = 2131886436;
            F = 2131886437;
            H = 2131886445;
            I = 2131886557;
            J = 2131886567;
            O = 2131887055;
            P = 2131887056;
            Q = 2131887057;
            T = 2131887060;
            W = 2131887063;
            X = 2131887064;
            Y = 2131887065;
            Z = 2131887066;
            a0 = 2131887067;
            b0 = 2131887068;
            c0 = 2131887069;
            d0 = 2131887070;
            e0 = 2131887071;
            f0 = 2131887072;
            g0 = 2131887073;
            h0 = 2131887074;
            i0 = 2131887075;
            j0 = 2131887076;
            k0 = 2131887077;
            p0 = 2131887082;
            q0 = 2131887083;
            r0 = 2131887084;
            s0 = 2131887085;
            t0 = 2131887086;
            u0 = 2131887087;
            v0 = 2131887088;
            w0 = 2131887123;
        }

        private String() {}
    }

    /**
     * Values start at 2131951645 (0x7F13001D) for A. Suffixes go past a single digit: after A9
     * come Aa and Ab.
     */
    public static final class Style {
        public static final int A = 2131951645;
        public static final int A0 = 2131951730;
        public static final int A1 = 2131951748;
        public static final int A2 = 2131951801;
        public static final int A3 = 2131951878;
        public static final int A4 = 2131951968;
        public static final int A5 = 2131952015;
        public static final int A6 = 2131952150;
        /**
         * Name order is not value order here, because A7 = 2131952080 is smaller than A6 =
         * 2131952150. Sorting these fields by name does not sort them by value.
         */
        public static final int A7 = 2131952080;
        public static final int A8 = 2131952132;
        public static final int A9 = 2131952231;
        public static final int Aa = 2131952283;
        public static final int Ab = 2131952335;
        public static final int B = 2131951646;
        public static final int B0 = 2131951731;
        public static final int B1 = 2131951750;
        public static final int B2 = 2131951802;
        public static final int B3 = 2131951879;
    }

/**
 * Holds int constants grouped by nested class. The class is final and only declares static
 * members, so nothing here needs an instance.
 */
    /**
     * Each initialized field below is a compile-time constant: it is static, final, of type int,
     * and set from a literal. Java copies such values into every class that reads them when that
     * class is compiled. After changing a number here, recompile every user, or old copies of the
     * value stay in their bytecode. The same rule lets these fields serve as switch case labels,
     * because case labels must be constant expressions.
     */
    public static final class Strings {
        /**
         * Every literal value in this table lies between 2131951617 and 2131952366. Both ends sit
         * below Integer.MAX_VALUE (2147483647), so each fits in an int without a long suffix.
         * Arithmetic on them can still overflow. Adding 20000000 to 2131952366 gives 2151952366,
         * which exceeds the int range and wraps to a negative number.
         */
        public static final int B4 = 2131951969;
        public static final int B5 = 2131952016;
        public static final int B6 = 2131952151;
        /**
         * Fields are listed by name, not by value, and neighbouring names do not have neighbouring
         * values. B6 is 2131952151 but B7 is 2131952082, which is lower. No code should step from
         * one constant to the next by adding 1, or assume that sorting by value matches sorting by
         * name.
         */
        public static final int B7 = 2131952082;
        public static final int B8 = 2131952134;
        public static final int B9 = 2131952232;
        public static final int Ba = 2131952284;
        public static final int Bb = 2131952336;
        /**
         * Within each leading letter, the bare name comes first, then digit suffixes, then letter
         * suffixes (C, C0 to C9, Ca, Cb). All uppercase-led names come before all lowercase-led
         * ones. Java gives this order no meaning. Keeping it only makes a given name easier to
         * find.
         */
        public static final int C = 2131951647;
        public static final int C0 = 2131951732;
        public static final int C1 = 2131951751;
        public static final int C2 = 2131951803;
        public static final int C3 = 2131951880;
        public static final int C4 = 2131951970;
        public static final int C5 = 2131952017;
        public static final int C6 = 2131952152;
        public static final int C7 = 2131952083;
        public static final int C8 = 2131952135;
        public static final int C9 = 2131952233;
        public static final int Ca = 2131952285;
        public static final int Cb = 2131952337;
        /**
         * D skips from 2131951648 to D0 at 2131951690, while C0 is 2131951732. A pair with the
         * same first letter is not near in value, so neither sort order stands in for the other.
         */
        public static final int D = 2131951648;
        public static final int D0 = 2131951690;
        public static final int D1 = 2131951752;
        public static final int D2 = 2131951804;
        public static final int D3 = 2131951881;
        public static final int D4 = 2131951971;
        public static final int D5 = 2131952018;
        public static final int D6 = 2131952153;
        public static final int D7 = 2131952084;
        public static final int D8 = 2131952136;
        public static final int D9 = 2131952234;
        public static final int Da = 2131952286;
        public static final int Db = 2131952338;
        public static final int E = 2131951649;
        public static final int E0 = 2131951691;
        public static final int E1 = 2131951753;
        public static final int E2 = 2131951805;
        public static final int E3 = 2131951882;
        /**
         * E4 (2131951961) is lower than D4 (2131951971), even though E comes after D. This is one
         * more case where name order and value order differ within the same digit column.
         */
        public static final int E4 = 2131951961;
        public static final int E5 = 2131952019;
        public static final int E6 = 2131952154;
        public static final int E7 = 2131952085;
        public static final int E8 = 2131952137;
        public static final int E9 = 2131952235;
        public static final int Ea = 2131952287;
        public static final int Eb = 2131952339;
        public static final int F = 2131951650;
        public static final int F0 = 2131951692;
        public static final int F1 = 2131951754;
        public static final int F2 = 2131951806;
        public static final int F3 = 2131951883;
        public static final int F4 = 2131951962;
        public static final int F5 = 2131952020;
        public static final int F6 = 2131952155;
        public static final int F7 = 2131952086;
        public static final int F8 = 2131952138;
        public static final int F9 = 2131952236;
        public static final int Fa = 2131952288;
        public static final int Fb;
        public static final int G = 2131951651;
        public static final int G0 = 2131951696;
        public static final int G1 = 2131951755;
        public static final int G2 = 2131951807;
        public static final int G3 = 2131951884;
        public static final int G4 = 2131951963;
        public static final int G5 = 2131952021;
        public static final int G6 = 2131952156;
        public static final int G7;
        /**
         * G8 is 2131952185, while F8 is 2131952138. The gap between neighbours in a column is not
         * fixed, so no constant can be worked out from another by a fixed offset.
         */
        public static final int G8 = 2131952185;
        public static final int G9 = 2131952237;
        public static final int Ga = 2131952289;
        public static final int Gb;
        public static final int H = 2131951652;
        public static final int H0 = 2131951693;
        public static final int H1 = 2131951756;
        public static final int H2 = 2131951808;
        public static final int H3 = 2131951885;
        public static final int H4 = 2131951964;
        public static final int H5 = 2131952023;
        public static final int H6 = 2131952157;
        public static final int H7 = 2131952088;
        public static final int H8 = 2131952186;
        public static final int H9 = 2131952238;
        public static final int Ha;
        public static final int Hb = 2131952342;
        public static final int I = 2131951653;
        public static final int I0 = 2131951694;
        public static final int I1 = 2131951757;
        public static final int I2 = 2131951809;
        public static final int I3 = 2131951886;
        public static final int I4 = 2131951965;
        public static final int I5 = 2131952026;
        public static final int I6 = 2131952158;
        public static final int I7 = 2131952089;
        public static final int I8 = 2131952187;
        public static final int I9 = 2131952239;
        public static final int Ia = 2131952291;
        public static final int Ib = 2131952343;
        public static final int J = 2131951654;
        public static final int J0 = 2131951695;
        public static final int J1 = 2131951758;
        public static final int J2 = 2131951810;
        public static final int J3 = 2131951887;
        public static final int J4 = 2131951972;
        public static final int J5 = 2131952028;
        public static final int J6 = 2131952159;
        public static final int J7 = 2131952090;
        public static final int J8 = 2131952188;
        public static final int J9 = 2131952240;
        public static final int Ja = 2131952292;
        public static final int Jb = 2131952344;
        public static final int K = 2131951655;
        public static final int K0 = 2131951697;
        public static final int K1 = 2131951763;
        public static final int K2 = 2131951811;
        public static final int K3 = 2131951888;
        public static final int K4 = 2131951973;
        public static final int K5;
        public static final int K6 = 2131952160;
        public static final int K7 = 2131952091;
        public static final int K8 = 2131952189;
        public static final int K9 = 2131952241;
        public static final int Ka = 2131952293;
        public static final int Kb = 2131952345;
        public static final int L = 2131951656;
        public static final int L0 = 2131951698;
        public static final int L1 = 2131951759;
        public static final int L2 = 2131951812;
        public static final int L3 = 2131951889;
        public static final int L4 = 2131951974;
        public static final int L5 = 2131952031;
        public static final int L6 = 2131952161;
        public static final int L7 = 2131952092;
        public static final int L8 = 2131952190;
        public static final int L9 = 2131952242;
        public static final int La = 2131952294;
        public static final int Lb = 2131952346;
        public static final int M = 2131951657;
        public static final int M0 = 2131951699;
        public static final int M1 = 2131951760;
        public static final int M2 = 2131951813;
        public static final int M3 = 2131951923;
        public static final int M4 = 2131951975;
        public static final int M5 = 2131952032;
        public static final int M6 = 2131952162;
        public static final int M7 = 2131952093;
        public static final int M8 = 2131952191;
        public static final int M9 = 2131952243;
        public static final int Ma = 2131952295;
        public static final int Mb = 2131952347;
        public static final int N = 2131951658;
        public static final int N0 = 2131951703;
        public static final int N1 = 2131951761;
        public static final int N2 = 2131951814;
        public static final int N3 = 2131951924;
        public static final int N4;
        public static final int N5 = 2131952033;
        public static final int N6 = 2131952163;
        public static final int N7 = 2131952094;
        public static final int N8 = 2131952192;
        public static final int N9 = 2131952244;
        public static final int Na = 2131952296;
        public static final int Nb = 2131952348;
        public static final int O = 2131951659;
        public static final int O0 = 2131951700;
        public static final int O1 = 2131951762;
        public static final int O2 = 2131951815;
        public static final int O3 = 2131951925;
        public static final int O4 = 2131951977;
        public static final int O5 = 2131952034;
        public static final int O6 = 2131952164;
        public static final int O7 = 2131952095;
        public static final int O8 = 2131952193;
        public static final int O9 = 2131952245;
        public static final int Oa = 2131952297;
        public static final int Ob = 2131952349;
        public static final int P = 2131951660;
        public static final int P0 = 2131951701;
        public static final int P1 = 2131951764;
        public static final int P2 = 2131951816;
        public static final int P3 = 2131951926;
        public static final int P4 = 2131951978;
        public static final int P5 = 2131952035;
        public static final int P6 = 2131952165;
        public static final int P7 = 2131952096;
        public static final int P8 = 2131952194;
        public static final int P9 = 2131952246;
        public static final int Pa = 2131952298;
        public static final int Pb = 2131952350;
        public static final int Q = 2131951661;
        public static final int Q0 = 2131951702;
        public static final int Q1 = 2131951765;
        public static final int Q2 = 2131951817;
        public static final int Q3 = 2131951927;
        public static final int Q4 = 2131951979;
        public static final int Q5 = 2131952036;
        public static final int Q6 = 2131952166;
        public static final int Q7 = 2131952097;
        public static final int Q8 = 2131952195;
        public static final int Q9 = 2131952247;
        public static final int Qa = 2131952299;
        public static final int Qb = 2131952351;
        public static final int R = 2131951662;
        public static final int R0 = 2131951704;
        public static final int R1 = 2131951766;
        public static final int R2 = 2131951818;
        public static final int R3 = 2131951928;
        public static final int R4 = 2131951980;
        public static final int R5 = 2131952037;
        public static final int R6 = 2131952167;
        public static final int R7 = 2131952098;
        public static final int R8 = 2131952196;
        public static final int R9 = 2131952248;
        public static final int Ra = 2131952300;
        public static final int Rb = 2131952352;
        public static final int S = 2131951663;
        public static final int S0 = 2131951705;
        public static final int S1 = 2131951767;
        public static final int S2 = 2131951819;
        public static final int S3 = 2131951929;
        public static final int S4 = 2131951981;
        public static final int S5 = 2131952038;
        public static final int S6 = 2131952168;
        public static final int S7 = 2131952099;
        public static final int S8 = 2131952202;
        public static final int S9 = 2131952249;
        public static final int Sa = 2131952301;
        public static final int Sb = 2131952353;
        public static final int T = 2131951664;
        public static final int T0 = 2131951706;
        public static final int T1 = 2131951768;
        public static final int T2 = 2131951820;
        public static final int T3 = 2131951930;
        public static final int T4 = 2131951982;
        public static final int T5 = 2131952039;
        public static final int T6 = 2131952169;
        public static final int T7 = 2131952107;
        public static final int T8 = 2131952203;
        public static final int T9 = 2131952250;
        public static final int Ta;
        public static final int Tb = 2131952354;
        public static final int U = 2131951665;
        public static final int U0 = 2131951707;
        public static final int U1 = 2131951769;
        public static final int U2 = 2131951821;
        public static final int U3 = 2131951931;
        public static final int U4 = 2131951983;
        public static final int U5;
        public static final int U6 = 2131952170;
        public static final int U7 = 2131952100;
        public static final int U8 = 2131952197;
        public static final int U9 = 2131952251;
        public static final int Ua = 2131952303;
        public static final int Ub = 2131952355;
        public static final int V = 2131951666;
        public static final int V0 = 2131951712;
        public static final int V1 = 2131951770;
        public static final int V2 = 2131951822;
        public static final int V3 = 2131951937;
        public static final int V4 = 2131951984;
        public static final int V5;
        public static final int V6 = 2131952171;
        public static final int V7 = 2131952101;
        public static final int V8 = 2131952198;
        public static final int V9 = 2131952252;
        public static final int Va;
        public static final int Vb = 2131952356;
        public static final int W = 2131951667;
        public static final int W0 = 2131951708;
        public static final int W1 = 2131951771;
        public static final int W2 = 2131951823;
        public static final int W3 = 2131951932;
        public static final int W4 = 2131951985;
        public static final int W5 = 2131952042;
        public static final int W6 = 2131952172;
        public static final int W7 = 2131952102;
        public static final int W8 = 2131952199;
        public static final int W9 = 2131952253;
        public static final int Wa;
        public static final int Wb = 2131952357;
        public static final int X = 2131951668;
        public static final int X0 = 2131951709;
        public static final int X1 = 2131951772;
        public static final int X2 = 2131951824;
        public static final int X3 = 2131951933;
        public static final int X4 = 2131951986;
        public static final int X5 = 2131952043;
        public static final int X6 = 2131952173;
        public static final int X7 = 2131952103;
        public static final int X8 = 2131952200;
        public static final int X9 = 2131952254;
        public static final int Xa = 2131952305;
        public static final int Xb = 2131952358;
        public static final int Y = 2131951669;
        public static final int Y0 = 2131951710;
        public static final int Y1 = 2131951773;
        public static final int Y2 = 2131951825;
        public static final int Y3 = 2131951934;
        public static final int Y4 = 2131951987;
        public static final int Y5 = 2131952044;
        public static final int Y6 = 2131952174;
        public static final int Y7 = 2131952104;
        public static final int Y8 = 2131952201;
        public static final int Y9 = 2131952255;
        public static final int Ya;
        public static final int Yb = 2131952359;
        public static final int Z = 2131951670;
        public static final int Z0 = 2131951711;
        public static final int Z1 = 2131951774;
        public static final int Z2 = 2131951826;
        public static final int Z3 = 2131951935;
        public static final int Z4 = 2131951988;
        public static final int Z5 = 2131952045;
        public static final int Z6 = 2131952175;
        public static final int Z7 = 2131952105;
        public static final int Z8 = 2131952204;
        public static final int Z9 = 2131952256;
        public static final int Za = 2131952307;
        public static final int Zb = 2131952360;
        /**
         * Field names are case-sensitive, so the lowercase a is a different constant from any
         * uppercase one. Compare a = 2131951617 with nothing named A, and b = 2131951618 with B4
         * above. Type the case exactly when referring to a field.
         */
        public static final int a = 2131951617;
        public static final int a0 = 2131951671;
        public static final int a1 = 2131951713;
        public static final int a2 = 2131951775;
        public static final int a3 = 2131951827;
        public static final int a4 = 2131951936;
        public static final int a5 = 2131951989;
        public static final int a6 = 2131952046;
        public static final int a7 = 2131952176;
        public static final int a8 = 2131952106;
        public static final int a9 = 2131952205;
        public static final int aa = 2131952257;
        public static final int ab;
        public static final int ac;
        /**
         * b and b0 are separate fields with different values: 2131951618 and 2131951672. A digit
         * suffix makes a new, unrelated name, not an index into a group.
         */
        public static final int b = 2131951618;
        public static final int b0 = 2131951672;
        public static final int b1 = 2131951714;
        public static final int b2 = 2131951776;
        public static final int b3 = 2131951828;
        public static final int b4 = 2131951938;
        public static final int b5 = 2131951990;
        public static final int b6 = 2131952047;
        public static final int b7 = 2131952177;
        public static final int b8 = 2131952108;
        public static final int b9 = 2131952206;
        public static final int ba = 2131952258;
        public static final int bb;
        public static final int bc = 2131952362;
        /**
         * c (2131951619) and C (2131951647) are distinct fields. An import or reference with the
         * wrong case compiles against the other constant, if both exist, without any error.
         */
        public static final int c = 2131951619;
        public static final int c0 = 2131951673;
        public static final int c1 = 2131951715;
        public static final int c2 = 2131951777;
        public static final int c3 = 2131951829;
        public static final int c4 = 2131951939;
        public static final int c5 = 2131951991;
        public static final int c6 = 2131952048;
        public static final int c7 = 2131952178;
        public static final int c8 = 2131952109;
        public static final int c9 = 2131952207;
        public static final int ca = 2131952259;
        public static final int cb;
        public static final int cc = 2131952363;
        public static final int d = 2131951620;
        public static final int d0 = 2131951674;
        public static final int d1 = 2131951716;
        public static final int d2 = 2131951778;
        public static final int d3 = 2131951830;
        public static final int d4 = 2131951946;
        public static final int d5 = 2131951992;
        public static final int d6 = 2131952049;
        public static final int d7 = 2131952179;
        public static final int d8 = 2131952110;
        public static final int d9 = 2131952208;
        public static final int da;
        public static final int db = 2131952312;
        public static final int dc = 2131952364;
        public static final int e = 2131951621;
        public static final int e0 = 2131951675;
        public static final int e1 = 2131951717;
        public static final int e2 = 2131951784;
        public static final int e3 = 2131951831;
        public static final int e4 = 2131951947;
        public static final int e5 = 2131951993;
        public static final int e6 = 2131952050;
        public static final int e7 = 2131952180;
        public static final int e8 = 2131952118;
        public static final int e9 = 2131952209;
        public static final int ea;
        public static final int eb;
        public static final int ec;
        public static final int f = 2131951622;
        public static final int f0 = 2131951676;
        public static final int f1 = 2131951722;
        public static final int f2 = 2131951785;
        public static final int f3 = 2131951832;
        public static final int f4 = 2131951948;
        public static final int f5 = 2131951994;
        public static final int f6 = 2131952051;
        public static final int f7 = 2131952181;
        public static final int f8 = 2131952111;
        public static final int f9 = 2131952210;
        public static final int fa;
        public static final int fb = 2131952314;
        public static final int fc = 2131952366;
        public static final int g = 2131951623;
        public static final int g0 = 2131951677;
        public static final int g1 = 2131951718;
        public static final int g2 = 2131951779;
        public static final int g3 = 2131951833;
        public static final int g4 = 2131951949;
        public static final int g5 = 2131951995;
        public static final int g6 = 2131952052;
        public static final int g7 = 2131952182;
        public static final int g8 = 2131952112;
        public static final int g9 = 2131952211;
        public static final int ga;
        public static final int gb = 2131952315;
        public static final int h = 2131951624;
        public static final int h0 = 2131951678;
        public static final int h1 = 2131951719;
        public static final int h2 = 2131951780;
        public static final int h3 = 2131951834;
        public static final int h4 = 2131951950;
        public static final int h5 = 2131951996;
        public static final int h6 = 2131952053;
        public static final int h7 = 2131952183;
        public static final int h8 = 2131952113;
        public static final int h9 = 2131952212;
        public static final int ha;
        public static final int hb;
        /**
         * Values for the bare lowercase names mostly climb in name order, but not evenly. h is
         * 2131951624 and i is 2131951627, a step of 3, not 1. Callers must refer to each field by
         * name and never compute one from another.
         */
        public static final int i = 2131951627;
        public static final int i0 = 2131951679;
        public static final int i1 = 2131951720;
        public static final int i2 = 2131951781;
        public static final int i3 = 2131951835;
        public static final int i4 = 2131951951;
        public static final int i5 = 2131951997;
        public static final int i6 = 2131952054;
        /**
         * i7 (2131952062) is lower than h7 (2131952183). Any search that depends on order, such as
         * a binary search, must sort the values first. It cannot rely on the declaration order.
         */
        public static final int i7 = 2131952062;
        public static final int i8 = 2131952114;
        public static final int i9 = 2131952213;
        public static final int ia;
        public static final int ib;
        public static final int j = 2131951628;
        public static final int j0 = 2131951680;
        public static final int j1 = 2131951721;
        public static final int j2 = 2131951782;
        public static final int j3 = 2131951836;
        public static final int j4 = 2131951952;
        public static final int j5 = 2131951998;
        public static final int j6 = 2131952055;
        public static final int j7 = 2131952063;
        public static final int j8 = 2131952115;
        public static final int j9 = 2131952214;
        public static final int ja;
        public static final int jb = 2131952318;
        public static final int k = 2131951629;
        public static final int k0 = 2131951681;
        public static final int k1 = 2131951742;
        public static final int k2 = 2131951783;
        public static final int k3;
        public static final int k4 = 2131951953;
        public static final int k5 = 2131951999;
        public static final int k6 = 2131952056;
        public static final int k7 = 2131952064;
        public static final int k8 = 2131952116;
        public static final int k9 = 2131952215;
        public static final int ka = 2131952267;
        public static final int kb = 2131952322;
        public static final int l = 2131951630;
        public static final int l0 = 2131951682;
        public static final int l1 = 2131951743;
        public static final int l2 = 2131951786;
        public static final int l3 = 2131951839;
        public static final int l4 = 2131951954;
        public static final int l5 = 2131952000;
        public static final int l6 = 2131952057;
        public static final int l7 = 2131952065;
        public static final int l8 = 2131952117;
        public static final int l9 = 2131952216;
        public static final int la;
        public static final int lb = 2131952319;
        public static final int m = 2131951631;
        public static final int m0 = 2131951683;
        public static final int m1 = 2131951744;
        public static final int m2 = 2131951787;
        public static final int m3 = 2131951840;
        public static final int m4 = 2131951955;
        public static final int m5 = 2131952001;
        public static final int m6 = 2131952058;
        public static final int m7 = 2131952066;
        public static final int m8 = 2131952119;
        public static final int m9 = 2131952217;
        public static final int ma;
        public static final int mb = 2131952320;
        public static final int n = 2131951632;
        public static final int n0 = 2131951684;
        /**
         * n1 (2131951733) is lower than m1 (2131951744). Value order does not even stay steady
         * within one digit column.
         */
        public static final int n1 = 2131951733;
        public static final int n2 = 2131951788;
        public static final int n3 = 2131951843;
        public static final int n4 = 2131951956;
        public static final int n5 = 2131952002;
        public static final int n6 = 2131952059;
        public static final int n7 = 2131952069;
        public static final int n8 = 2131952120;
        public static final int n9 = 2131952218;
        public static final int na = 2131952270;
        public static final int nb = 2131952321;
        public static final int o = 2131951634;
        public static final int o0 = 2131951685;
        /**
         * o1 (2131951734) is the last field in Strings. Adding a field after it follows the name
         * ordering above; the compiler accepts any position. Any new value must also fit in an
         * int.
         */
        public static final int o1 = 2131951734;

        /**
         * These five ids run consecutively, each one above the last.
         */
        public static final int titleId = 2132082690;
        public static final int subtitleId = 2132082691;
        public static final int summaryId = 2132082692;
        public static final int actionId = 2132082693;
        public static final int hintId = 2132082694;

        private Strings() {}

        static {
            // The blank finals above, each set from the field that holds the same id.
            Fb = Ids.ID_7F1302D4;
            G7 = Ids.ID_7F1301D7;
            Gb = Ids.ID_7F1302D5;
            Ha = Ids.ID_7F1302A2;
            K5 = Ids.ID_7F13019E;
            N4 = Ids.ID_7F130168;
            Ta = Ids.ID_7F1302AE;
            U5 = Ids.ID_7F1301A8;
            V5 = Ids.ID_7F1301A9;
            Va = Ids.ID_7F1302B4;
            Wa = Ids.ID_7F1302B0;
            Ya = Ids.ID_7F1302B2;
            ab = Ids.ID_7F1302B5;
            ac = Ids.ID_7F1302E9;
            bb = Ids.ID_7F1302B6;
            cb = Ids.ID_7F1302B7;
            da = Ids.ID_7F130284;
            ea = Ids.ID_7F130285;
            eb = Ids.ID_7F1302B9;
            ec = Ids.ID_7F1302ED;
            fa = Ids.ID_7F130286;
            ga = Ids.ID_7F130287;
            ha = Ids.ID_7F130288;
            hb = Ids.ID_7F1302BC;
            ia = Ids.ID_7F130289;
            ib = Ids.ID_7F1302BD;
            ja = Ids.ID_7F13028A;
            k3 = Ids.ID_7F1300DE;
            la = Ids.ID_7F13028C;
            ma = Ids.ID_7F13028D;
        }
    }

/**
 * Holder for two nested tables of int constants. Every member is static, so callers read the
 * values through the nested class names.
 */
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

        static {
            // The blank finals above, each set from the field that holds the same id.
            ENTRY_286 = Attrs.AttrSet21_0;
            ENTRY_338 = Attrs.AttrSet24_23;
            ENTRY_442 = Attrs.AttrSet37_0;
            ENTRY_546 = Attrs.AttrSet51_4;
            ENTRY_650 = Attrs.AttrSet62_20;
            ENTRY_702 = Attrs.AttrSet70_6;
            ENTRY_806 = Attrs.AttrSet82_2;
            ENTRY_858 = Attrs.AttrSet83_37;
            ENTRY_287 = Attrs.AttrSet21_1;
            ENTRY_339 = Attrs.AttrSet24_24;
            ENTRY_443 = Attrs.AttrSet37_1;
            ENTRY_547 = Attrs.AttrSet51_5;
            ENTRY_703 = Attrs.AttrSet70_7;
            ENTRY_807 = Attrs.AttrSet82_3;
            ENTRY_859 = Attrs.AttrSet83_38;
            ENTRY_288 = Attrs.AttrSet21_2;
            ENTRY_340 = Attrs.AttrSet24_25;
            ENTRY_548 = Attrs.AttrSet51_6;
            ENTRY_704 = Attrs.AttrSet70_8;
            ENTRY_808 = Attrs.AttrSet82_4;
            ENTRY_860 = Attrs.AttrSet83_39;
            ENTRY_289 = Attrs.AttrSet21_3;
            ENTRY_341 = Attrs.AttrSet24_26;
            ENTRY_549 = Attrs.AttrSet51_7;
            ENTRY_705 = Attrs.AttrSet70_9;
            ENTRY_809 = Attrs.AttrSet82_5;
            ENTRY_861 = Attrs.AttrSet83_40;
            ENTRY_290 = Attrs.AttrSet21_4;
            ENTRY_342 = Attrs.AttrSet24_27;
            ENTRY_550 = Attrs.AttrSet51_8;
            ENTRY_810 = Attrs.AttrSet82_6;
            ENTRY_862 = Attrs.AttrSet83_41;
            ENTRY_291 = Attrs.AttrSet21_5;
            ENTRY_343 = Attrs.AttrSet24_28;
            ENTRY_707 = Attrs.AttrSet71_0;
            ENTRY_811 = Attrs.AttrSet82_7;
            ENTRY_863 = Attrs.AttrSet83_42;
            ENTRY_84 = Attrs.AttrSet12_0;
            ENTRY_292 = Attrs.AttrSet21_6;
            ENTRY_344 = Attrs.AttrSet24_29;
            ENTRY_552 = Attrs.AttrSet52_0;
            ENTRY_708 = Attrs.AttrSet71_1;
            ENTRY_812 = Attrs.AttrSet82_8;
            ENTRY_864 = Attrs.AttrSet83_43;
            ENTRY_85 = Attrs.AttrSet12_1;
            ENTRY_293 = Attrs.AttrSet21_7;
            ENTRY_345 = Attrs.AttrSet24_30;
            ENTRY_553 = Attrs.AttrSet52_1;
            ENTRY_813 = Attrs.AttrSet82_9;
            ENTRY_865 = Attrs.AttrSet83_44;
            ENTRY_294 = Attrs.AttrSet21_8;
            ENTRY_346 = Attrs.AttrSet24_31;
            ENTRY_554 = Attrs.AttrSet52_2;
            ENTRY_710 = Attrs.AttrSet72_0;
            ENTRY_814 = Attrs.AttrSet82_10;
            ENTRY_866 = Attrs.AttrSet83_45;
            ENTRY_295 = Attrs.AttrSet21_9;
            ENTRY_347 = Attrs.AttrSet24_32;
            ENTRY_555 = Attrs.AttrSet52_3;
            ENTRY_711 = Attrs.AttrSet72_1;
            ENTRY_867 = Attrs.AttrSet83_46;
            ENTRY_919 = Attrs.AttrSet86_0;
            ENTRY_296 = Attrs.AttrSet21_10;
            ENTRY_348 = Attrs.AttrSet24_33;
            ENTRY_556 = Attrs.AttrSet52_4;
            ENTRY_712 = Attrs.AttrSet72_2;
            ENTRY_816 = Attrs.AttrSet82_12;
            ENTRY_868 = Attrs.AttrSet83_47;
            ENTRY_920 = Attrs.AttrSet86_1;
            ENTRY_349 = Attrs.AttrSet24_34;
            ENTRY_557 = Attrs.AttrSet52_5;
            ENTRY_713 = Attrs.AttrSet72_3;
            ENTRY_869 = Attrs.AttrSet83_48;
            ENTRY_921 = Attrs.AttrSet86_2;
            ENTRY_350 = Attrs.AttrSet24_35;
            ENTRY_506 = Attrs.AttrSet47_0;
            ENTRY_558 = Attrs.AttrSet52_6;
            ENTRY_714 = Attrs.AttrSet72_4;
            ENTRY_818 = Attrs.AttrSet82_14;
            ENTRY_870 = Attrs.AttrSet83_49;
            ENTRY_922 = Attrs.AttrSet86_3;
            ENTRY_507 = Attrs.AttrSet47_1;
            ENTRY_559 = Attrs.AttrSet52_7;
            ENTRY_715 = Attrs.AttrSet72_5;
            ENTRY_871 = Attrs.AttrSet83_50;
            ENTRY_923 = Attrs.AttrSet86_4;
            ENTRY_352 = Attrs.AttrSet24_37;
            ENTRY_508 = Attrs.AttrSet47_2;
            ENTRY_560 = Attrs.AttrSet52_8;
            ENTRY_716 = Attrs.AttrSet72_6;
            ENTRY_872 = Attrs.AttrSet83_51;
            ENTRY_924 = Attrs.AttrSet86_5;
            ENTRY_353 = Attrs.AttrSet24_38;
            ENTRY_509 = Attrs.AttrSet47_3;
            ENTRY_561 = Attrs.AttrSet52_9;
            ENTRY_717 = Attrs.AttrSet72_7;
            ENTRY_821 = Attrs.AttrSet83_0;
            ENTRY_925 = Attrs.AttrSet86_6;
            ENTRY_354 = Attrs.AttrSet24_39;
            ENTRY_718 = Attrs.AttrSet72_8;
            ENTRY_822 = Attrs.AttrSet83_1;
            ENTRY_563 = Attrs.AttrSet53_0;
            ENTRY_719 = Attrs.AttrSet72_9;
            ENTRY_823 = Attrs.AttrSet83_2;
            ENTRY_875 = Attrs.AttrSet83_54;
            ENTRY_304 = Attrs.AttrSet23_3;
            ENTRY_356 = Attrs.AttrSet25_0;
            ENTRY_564 = Attrs.AttrSet53_1;
            ENTRY_720 = Attrs.AttrSet72_10;
            ENTRY_772 = Attrs.AttrSet79_0;
            ENTRY_824 = Attrs.AttrSet83_3;
            ENTRY_876 = Attrs.AttrSet83_55;
            ENTRY_253 = Attrs.AttrSet18_0;
            ENTRY_357 = Attrs.AttrSet25_1;
            ENTRY_565 = Attrs.AttrSet53_2;
            ENTRY_721 = Attrs.AttrSet72_11;
            ENTRY_825 = Attrs.AttrSet83_4;
            ENTRY_877 = Attrs.AttrSet83_56;
            ENTRY_254 = Attrs.AttrSet18_1;
            ENTRY_358 = Attrs.AttrSet25_2;
            ENTRY_566 = Attrs.AttrSet53_3;
            ENTRY_722 = Attrs.AttrSet72_12;
            ENTRY_774 = Attrs.AttrSet80_0;
            ENTRY_826 = Attrs.AttrSet83_5;
            ENTRY_878 = Attrs.AttrSet83_57;
            ENTRY_255 = Attrs.AttrSet18_2;
            ENTRY_359 = Attrs.AttrSet25_3;
            ENTRY_567 = Attrs.AttrSet53_4;
            ENTRY_723 = Attrs.AttrSet72_13;
            ENTRY_775 = Attrs.AttrSet80_1;
            ENTRY_827 = Attrs.AttrSet83_6;
            ENTRY_879 = Attrs.AttrSet83_58;
            ENTRY_256 = Attrs.AttrSet18_3;
            ENTRY_360 = Attrs.AttrSet25_4;
            ENTRY_464 = Attrs.AttrSet40_0;
            ENTRY_724 = Attrs.AttrSet72_14;
            ENTRY_776 = Attrs.AttrSet80_2;
            ENTRY_828 = Attrs.AttrSet83_7;
            ENTRY_880 = Attrs.AttrSet83_59;
            ENTRY_257 = Attrs.AttrSet18_4;
            ENTRY_361 = Attrs.AttrSet25_5;
            ENTRY_465 = Attrs.AttrSet40_1;
            ENTRY_517 = Attrs.AttrSet49_0;
            ENTRY_725 = Attrs.AttrSet72_15;
            ENTRY_829 = Attrs.AttrSet83_8;
            ENTRY_881 = Attrs.AttrSet83_60;
            ENTRY_258 = Attrs.AttrSet18_5;
            ENTRY_362 = Attrs.AttrSet25_6;
            ENTRY_414 = Attrs.AttrSet33_1;
            ENTRY_466 = Attrs.AttrSet40_2;
            ENTRY_518 = Attrs.AttrSet49_1;
            ENTRY_674 = Attrs.AttrSet67_0;
            ENTRY_726 = Attrs.AttrSet72_16;
            ENTRY_778 = Attrs.AttrSet81_0;
            ENTRY_830 = Attrs.AttrSet83_9;
            ENTRY_882 = Attrs.AttrSet83_61;
            ENTRY_259 = Attrs.AttrSet18_6;
            ENTRY_415 = Attrs.AttrSet33_2;
            ENTRY_519 = Attrs.AttrSet49_2;
            ENTRY_571 = Attrs.AttrSet53_8;
            ENTRY_727 = Attrs.AttrSet72_17;
            ENTRY_779 = Attrs.AttrSet81_1;
            ENTRY_831 = Attrs.AttrSet83_10;
        }
    }

/**
 * ResourceIds holds no state of its own; all its members are static and live in nested holders, so
 * callers reach them without an instance.
 */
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

		static {
			// The blank finals above, each set from the field that holds the same id.
			attr_Group27_0 = Attrs.AttrSet26_0;
			attr_Group34_3 = Attrs.AttrSet33_3;
			attr_Group50_3 = Attrs.AttrSet49_3;
			attr_Group54_9 = Attrs.AttrSet53_9;
			attr_Group69_0 = Attrs.AttrSet68_0;
			attr_Group82_2 = Attrs.AttrSet81_2;
			attr_Group84_11 = Attrs.AttrSet83_11;
			attr_Group85_0 = Attrs.AttrSet84_0;
			attr_Group20_0 = Attrs.AttrSet19_0;
			attr_Group27_1 = Attrs.AttrSet26_1;
			attr_Group34_4 = Attrs.AttrSet33_4;
			attr_Group50_4 = Attrs.AttrSet49_4;
			attr_Group82_3 = Attrs.AttrSet81_3;
			attr_Group84_12 = Attrs.AttrSet83_12;
			attr_Group85_1 = Attrs.AttrSet84_1;
			attr_Group20_1 = Attrs.AttrSet19_1;
			attr_Group27_2 = Attrs.AttrSet26_2;
			attr_Group50_5 = Attrs.AttrSet49_5;
			attr_Group55_0 = Attrs.AttrSet54_0;
			attr_Group82_4 = Attrs.AttrSet81_4;
			attr_Group84_13 = Attrs.AttrSet83_13;
			attr_Group85_2 = Attrs.AttrSet84_2;
			attr_Group20_2 = Attrs.AttrSet19_2;
			attr_Group25_0 = Attrs.AttrSet24_0;
			attr_Group27_3 = Attrs.AttrSet26_3;
			attr_Group35_0 = Attrs.AttrSet34_0;
			attr_Group50_6 = Attrs.AttrSet49_6;
			attr_Group55_1 = Attrs.AttrSet54_1;
			attr_Group82_5 = Attrs.AttrSet81_5;
			attr_Group84_14 = Attrs.AttrSet83_14;
			attr_Group20_3 = Attrs.AttrSet19_3;
			attr_Group25_1 = Attrs.AttrSet24_1;
			attr_Group27_4 = Attrs.AttrSet26_4;
			attr_Group35_1 = Attrs.AttrSet34_1;
			attr_Group50_7 = Attrs.AttrSet49_7;
			attr_Group82_6 = Attrs.AttrSet81_6;
			attr_Group84_15 = Attrs.AttrSet83_15;
			attr_Group20_4 = Attrs.AttrSet19_4;
			attr_Group25_2 = Attrs.AttrSet24_2;
			attr_Group27_5 = Attrs.AttrSet26_5;
			attr_Group50_8 = Attrs.AttrSet49_8;
			attr_Group56_0 = Attrs.AttrSet55_0;
			attr_Group75_0 = Attrs.AttrSet74_0;
			attr_Group82_7 = Attrs.AttrSet81_7;
			attr_Group84_16 = Attrs.AttrSet83_16;
			attr_Group20_5 = Attrs.AttrSet19_5;
			attr_Group25_3 = Attrs.AttrSet24_3;
			attr_Group27_6 = Attrs.AttrSet26_6;
			attr_Group36_0 = Attrs.AttrSet35_0;
			attr_Group50_9 = Attrs.AttrSet49_9;
			attr_Group63_0 = Attrs.AttrSet62_0;
			attr_Group75_1 = Attrs.AttrSet74_1;
			attr_Group82_8 = Attrs.AttrSet81_8;
			attr_Group84_17 = Attrs.AttrSet83_17;
			attr_Group20_6 = Attrs.AttrSet19_6;
			attr_Group25_4 = Attrs.AttrSet24_4;
			attr_Group27_7 = Attrs.AttrSet26_7;
			attr_Group36_1 = Attrs.AttrSet35_1;
			attr_Group50_10 = Attrs.AttrSet49_10;
			attr_Group57_0 = Attrs.AttrSet56_0;
			attr_Group63_1 = Attrs.AttrSet62_1;
			attr_Group75_2 = Attrs.AttrSet74_2;
			attr_Group82_9 = Attrs.AttrSet81_9;
			attr_Group84_18 = Attrs.AttrSet83_18;
			attr_Group20_7 = Attrs.AttrSet19_7;
			attr_Group25_5 = Attrs.AttrSet24_5;
			attr_Group27_8 = Attrs.AttrSet26_8;
			attr_Group36_2 = Attrs.AttrSet35_2;
			attr_Group50_11 = Attrs.AttrSet49_11;
			attr_Group57_1 = Attrs.AttrSet56_1;
			attr_Group63_2 = Attrs.AttrSet62_2;
			attr_Group75_3 = Attrs.AttrSet74_3;
			attr_Group82_10 = Attrs.AttrSet81_10;
			attr_Group84_19 = Attrs.AttrSet83_19;
			attr_Group20_8 = Attrs.AttrSet19_8;
			attr_Group25_6 = Attrs.AttrSet24_6;
			attr_Group27_9 = Attrs.AttrSet26_9;
			attr_Group36_3 = Attrs.AttrSet35_3;
			attr_Group50_12 = Attrs.AttrSet49_12;
			attr_Group63_3 = Attrs.AttrSet62_3;
			attr_Group75_4 = Attrs.AttrSet74_4;
			attr_Group82_11 = Attrs.AttrSet81_11;
			attr_Group84_20 = Attrs.AttrSet83_20;
			attr_Group20_9 = Attrs.AttrSet19_9;
			attr_Group25_7 = Attrs.AttrSet24_7;
			attr_Group27_10 = Attrs.AttrSet26_10;
			attr_Group36_4 = Attrs.AttrSet35_4;
			attr_Group50_13 = Attrs.AttrSet49_13;
			attr_Group58_0 = Attrs.AttrSet57_0;
			attr_Group63_4 = Attrs.AttrSet62_4;
			attr_Group75_5 = Attrs.AttrSet74_5;
			attr_Group82_12 = Attrs.AttrSet81_12;
			attr_Group84_21 = Attrs.AttrSet83_21;
			attr_Group20_10 = Attrs.AttrSet19_10;
			attr_Group25_8 = Attrs.AttrSet24_8;
			attr_Group27_11 = Attrs.AttrSet26_11;
			attr_Group36_5 = Attrs.AttrSet35_5;
			attr_Group50_14 = Attrs.AttrSet49_14;
			attr_Group58_1 = Attrs.AttrSet57_1;
			attr_Group63_5 = Attrs.AttrSet62_5;
			attr_Group75_6 = Attrs.AttrSet74_6;
			attr_Group82_13 = Attrs.AttrSet81_13;
			attr_Group84_22 = Attrs.AttrSet83_22;
			attr_Group25_9 = Attrs.AttrSet24_9;
			attr_Group27_12 = Attrs.AttrSet26_12;
			attr_Group36_6 = Attrs.AttrSet35_6;
			attr_Group50_15 = Attrs.AttrSet49_15;
			attr_Group63_6 = Attrs.AttrSet62_6;
			attr_Group75_7 = Attrs.AttrSet74_7;
			attr_Group82_14 = Attrs.AttrSet81_14;
			attr_Group84_23 = Attrs.AttrSet83_23;
			attr_Group21_0 = Attrs.AttrSet20_0;
			attr_Group25_10 = Attrs.AttrSet24_10;
			attr_Group27_13 = Attrs.AttrSet26_13;
			attr_Group36_7 = Attrs.AttrSet35_7;
			attr_Group59_0 = Attrs.AttrSet58_0;
			attr_Group63_7 = Attrs.AttrSet62_7;
			attr_Group82_15 = Attrs.AttrSet81_15;
			attr_Group84_24 = Attrs.AttrSet83_24;
			attr_Group21_1 = Attrs.AttrSet20_1;
			attr_Group25_11 = Attrs.AttrSet24_11;
			attr_Group27_14 = Attrs.AttrSet26_14;
			attr_Group36_8 = Attrs.AttrSet35_8;
			attr_Group59_1 = Attrs.AttrSet58_1;
			attr_Group63_8 = Attrs.AttrSet62_8;
			attr_Group82_16 = Attrs.AttrSet81_16;
			attr_Group84_25 = Attrs.AttrSet83_25;
			attr_Group21_2 = Attrs.AttrSet20_2;
			attr_Group25_12 = Attrs.AttrSet24_12;
			attr_Group27_15 = Attrs.AttrSet26_15;
			attr_Group36_9 = Attrs.AttrSet35_9;
			attr_Group50_18 = Attrs.AttrSet49_18;
			attr_Group59_2 = Attrs.AttrSet58_2;
			attr_Group63_9 = Attrs.AttrSet62_9;
			attr_Group82_17 = Attrs.AttrSet81_17;
			attr_Group84_26 = Attrs.AttrSet83_26;
			attr_Group21_3 = Attrs.AttrSet20_3;
			attr_Group25_13 = Attrs.AttrSet24_13;
			attr_Group36_10 = Attrs.AttrSet35_10;
			attr_Group44_0 = Attrs.AttrSet43_0;
			attr_Group50_19 = Attrs.AttrSet49_19;
			attr_Group63_10 = Attrs.AttrSet62_10;
			attr_Group82_18 = Attrs.AttrSet81_18;
			attr_Group84_27 = Attrs.AttrSet83_27;
			attr_Group21_4 = Attrs.AttrSet20_4;
			attr_Group25_14 = Attrs.AttrSet24_14;
			attr_Group28_0 = Attrs.AttrSet27_0;
			attr_Group36_11 = Attrs.AttrSet35_11;
			attr_Group44_1 = Attrs.AttrSet43_1;
			attr_Group63_11 = Attrs.AttrSet62_11;
			attr_Group82_19 = Attrs.AttrSet81_19;
			attr_Group84_28 = Attrs.AttrSet83_28;
			attr_Group11_0 = Attrs.AttrSet10_0;
			attr_Group21_5 = Attrs.AttrSet20_5;
			attr_Group25_15 = Attrs.AttrSet24_15;
			attr_Group28_1 = Attrs.AttrSet27_1;
			attr_Group36_12 = Attrs.AttrSet35_12;
			attr_Group44_2 = Attrs.AttrSet43_2;
			attr_Group51_0 = Attrs.AttrSet50_0;
			attr_Group63_12 = Attrs.AttrSet62_12;
			attr_Group82_20 = Attrs.AttrSet81_20;
			attr_Group84_29 = Attrs.AttrSet83_29;
			attr_Group11_1 = Attrs.AttrSet10_1;
			attr_Group21_6 = Attrs.AttrSet20_6;
			attr_Group25_16 = Attrs.AttrSet24_16;
			attr_Group51_1 = Attrs.AttrSet50_1;
			attr_Group63_13 = Attrs.AttrSet62_13;
			attr_Group82_21 = Attrs.AttrSet81_21;
			attr_Group84_30 = Attrs.AttrSet83_30;
			attr_Group11_2 = Attrs.AttrSet10_2;
			attr_Group21_7 = Attrs.AttrSet20_7;
			attr_Group25_17 = Attrs.AttrSet24_17;
			attr_Group51_2 = Attrs.AttrSet50_2;
			attr_Group63_14 = Attrs.AttrSet62_14;
			attr_Group71_0 = Attrs.AttrSet70_0;
			attr_Group82_22 = Attrs.AttrSet81_22;
			attr_Group84_31 = Attrs.AttrSet83_31;
			attr_Group11_3 = Attrs.AttrSet10_3;
			attr_Group21_8 = Attrs.AttrSet20_8;
			attr_Group25_18 = Attrs.AttrSet24_18;
			attr_Group36_15 = Attrs.AttrSet35_15;
			attr_Group63_15 = Attrs.AttrSet62_15;
			attr_Group71_1 = Attrs.AttrSet70_1;
			attr_Group82_23 = Attrs.AttrSet81_23;
			attr_Group84_32 = Attrs.AttrSet83_32;
			attr_Group11_4 = Attrs.AttrSet10_4;
			attr_Group21_9 = Attrs.AttrSet20_9;
			attr_Group25_19 = Attrs.AttrSet24_19;
			attr_Group36_16 = Attrs.AttrSet35_16;
			attr_Group63_16 = Attrs.AttrSet62_16;
			attr_Group71_2 = Attrs.AttrSet70_2;
			attr_Group82_24 = Attrs.AttrSet81_24;
			attr_Group84_33 = Attrs.AttrSet83_33;
			attr_Group11_5 = Attrs.AttrSet10_5;
			attr_Group21_10 = Attrs.AttrSet20_10;
			attr_Group25_20 = Attrs.AttrSet24_20;
			attr_Group52_1 = Attrs.AttrSet51_1;
			attr_Group63_17 = Attrs.AttrSet62_17;
			attr_Group71_3 = Attrs.AttrSet70_3;
			attr_Group84_34 = Attrs.AttrSet83_34;
			attr_Group11_6 = Attrs.AttrSet10_6;
			attr_Group21_11 = Attrs.AttrSet20_11;
			attr_Group25_21 = Attrs.AttrSet24_21;
			attr_Group37_0 = Attrs.AttrSet36_0;
			attr_Group52_2 = Attrs.AttrSet51_2;
			attr_Group63_18 = Attrs.AttrSet62_18;
			attr_Group71_4 = Attrs.AttrSet70_4;
			attr_Group83_0 = Attrs.AttrSet82_0;
			attr_Group84_35 = Attrs.AttrSet83_35;
			attr_Group11_7 = Attrs.AttrSet10_7;
			attr_Group25_22 = Attrs.AttrSet24_22;
			attr_Group52_3 = Attrs.AttrSet51_3;
			attr_Group63_19 = Attrs.AttrSet62_19;
			attr_Group71_5 = Attrs.AttrSet70_5;
			attr_Group83_1 = Attrs.AttrSet82_1;
			attr_Group84_36 = Attrs.AttrSet83_36;
			attr_Group1 = Attrs.AttrSet0;
			attr_Group2 = Attrs.AttrSet1;
			attr_Group3 = Attrs.AttrSet2;
			attr_Group4 = Attrs.AttrSet3;
			attr_Group5 = Attrs.AttrSet4;
			attr_Group6 = Attrs.AttrSet5;
			attr_Group7 = Attrs.AttrSet6;
			attr_Group8 = Attrs.AttrSet7;
			attr_Group9 = Attrs.AttrSet8;
			attr_Group10 = Attrs.AttrSet9;
			attr_Group11 = Attrs.AttrSet10;
			attr_Group12 = Attrs.AttrSet11;
			attr_Group13 = Attrs.AttrSet12;
			attr_Group14 = Attrs.AttrSet13;
			attr_Group15 = Attrs.AttrSet14;
			attr_Group16 = Attrs.AttrSet15;
			attr_Group17 = Attrs.AttrSet16;
			attr_Group18 = Attrs.AttrSet17;
			attr_Group19 = Attrs.AttrSet18;
			attr_Group20 = Attrs.AttrSet19;
			attr_Group21 = Attrs.AttrSet20;
			attr_Group22 = Attrs.AttrSet21;
			attr_Group23 = Attrs.AttrSet22;
			attr_Group24 = Attrs.AttrSet23;
			attr_Group25 = Attrs.AttrSet24;
			attr_Group26 = Attrs.AttrSet25;
			attr_Group27 = Attrs.AttrSet26;
			attr_Group28 = Attrs.AttrSet27;
			attr_Group29 = Attrs.AttrSet28;
			attr_Group30 = Attrs.AttrSet29;
			attr_Group31 = Attrs.AttrSet30;
			attr_Group32 = Attrs.AttrSet31;
			attr_Group33 = Attrs.AttrSet32;
			attr_Group34 = Attrs.AttrSet33;
			attr_Group35 = Attrs.AttrSet34;
			attr_Group36 = Attrs.AttrSet35;
			attr_Group37 = Attrs.AttrSet36;
			attr_Group38 = Attrs.AttrSet37;
			attr_Group39 = Attrs.AttrSet38;
			attr_Group40 = Attrs.AttrSet39;
			attr_Group41 = Attrs.AttrSet40;
			attr_Group42 = Attrs.AttrSet41;
			attr_Group43 = Attrs.AttrSet42;
			attr_Group44 = Attrs.AttrSet43;
			attr_Group45 = Attrs.AttrSet44;
			attr_Group46 = Attrs.AttrSet45;
			attr_Group47 = Attrs.AttrSet46;
			attr_Group48 = Attrs.AttrSet47;
			attr_Group49 = Attrs.AttrSet48;
			attr_Group50 = Attrs.AttrSet49;
			attr_Group51 = Attrs.AttrSet50;
			attr_Group52 = Attrs.AttrSet51;
			attr_Group53 = Attrs.AttrSet52;
			attr_Group54 = Attrs.AttrSet53;
			attr_Group55 = Attrs.AttrSet54;
			attr_Group56 = Attrs.AttrSet55;
			attr_Group57 = Attrs.AttrSet56;
			attr_Group58 = Attrs.AttrSet57;
			attr_Group59 = Attrs.AttrSet58;
			attr_Group60 = Attrs.AttrSet59;
			attr_Group61 = Attrs.AttrSet60;
			attr_Group62 = Attrs.AttrSet61;
			attr_Group63 = Attrs.AttrSet62;
			attr_Group64 = Attrs.AttrSet63;
			attr_Group65 = Attrs.AttrSet64;
			attr_Group66 = Attrs.AttrSet65;
			attr_Group67 = Attrs.AttrSet66;
			attr_Group68 = Attrs.AttrSet67;
			attr_Group69 = Attrs.AttrSet68;
			attr_Group70 = Attrs.AttrSet69;
			attr_Group71 = Attrs.AttrSet70;
			attr_Group72 = Attrs.AttrSet71;
			attr_Group73 = Attrs.AttrSet72;
			attr_Group74 = Attrs.AttrSet73;
			attr_Group75 = Attrs.AttrSet74;
			attr_Group76 = Attrs.AttrSet75;
			attr_Group77 = Attrs.AttrSet76;
			attr_Group78 = Attrs.AttrSet77;
			attr_Group79 = Attrs.AttrSet78;
			attr_Group80 = Attrs.AttrSet79;
			attr_Group81 = Attrs.AttrSet80;
			attr_Group82 = Attrs.AttrSet81;
			attr_Group83 = Attrs.AttrSet82;
			attr_Group84 = Attrs.AttrSet83;
			attr_Group85 = Attrs.AttrSet84;
			attr_Group86 = Attrs.AttrSet85;
			attr_Group87 = Attrs.AttrSet86;
			attr_Group88 = Attrs.AttrSet87;
			attr_Group89 = Attrs.AttrSet88;
			attr_Group90 = Attrs.AttrSet89;
			attr_Group91 = Attrs.AttrSet90;
		}
	}

/**
 * Holds only static data: integer position constants and the id arrays they index, grouped by set
 * number. Nothing here is computed, so each constant has to be kept in step by hand with the array
 * it points into.
 */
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

        // Declarations for the fields that the static block below assigns.
        public static final int[] AttrSet0;
        public static final int[] AttrSet1;
        public static final int[] AttrSet2;
        public static final int[] AttrSet3;
        public static final int[] AttrSet4;
        public static final int[] AttrSet5;
        public static final int[] AttrSet6;
        public static final int[] AttrSet7;
        public static final int[] AttrSet8;
        public static final int[] AttrSet9;
        public static final int[] AttrSet10;
        public static final int[] AttrSet11;
        public static final int[] AttrSet12;
        public static final int[] AttrSet13;
        public static final int[] AttrSet14;
        public static final int[] AttrSet15;
        public static final int[] AttrSet16;
        public static final int[] AttrSet17;
        public static final int[] AttrSet18;
        public static final int[] AttrSet19;
        public static final int[] AttrSet20;
        public static final int[] AttrSet21;
        public static final int[] AttrSet22;
        public static final int[] AttrSet23;
        public static final int[] AttrSet24;
        public static final int[] AttrSet25;
        public static final int[] AttrSet26;
        public static final int[] AttrSet27;
        public static final int[] AttrSet28;
        public static final int[] AttrSet29;
        public static final int[] AttrSet30;
        public static final int[] AttrSet31;
        public static final int[] AttrSet32;
        public static final int[] AttrSet33;
        public static final int[] AttrSet34;
        public static final int[] AttrSet35;
        public static final int[] AttrSet36;
        public static final int[] AttrSet37;
        public static final int[] AttrSet38;
        public static final int[] AttrSet39;
        public static final int[] AttrSet40;
        public static final int[] AttrSet41;
        public static final int[] AttrSet42;
        public static final int[] AttrSet43;
        public static final int[] AttrSet44;
        public static final int[] AttrSet45;
        public static final int[] AttrSet46;
        public static final int[] AttrSet47;
        public static final int[] AttrSet48;
        public static final int[] AttrSet49;
        public static final int[] AttrSet50;
        public static final int[] AttrSet51;
        public static final int[] AttrSet52;
        public static final int[] AttrSet53;
        public static final int[] AttrSet54;
        public static final int[] AttrSet55;
        public static final int[] AttrSet56;
        public static final int[] AttrSet57;
        public static final int[] AttrSet58;
        public static final int[] AttrSet59;
        public static final int[] AttrSet60;
        public static final int[] AttrSet61;
        public static final int[] AttrSet62;
        public static final int[] AttrSet63;
        public static final int[] AttrSet64;
        public static final int[] AttrSet65;
        public static final int[] AttrSet66;
        public static final int[] AttrSet67;
        public static final int[] AttrSet68;
        public static final int[] AttrSet69;
        public static final int[] AttrSet70;
        public static final int[] AttrSet71;
        public static final int[] AttrSet72;
        public static final int[] AttrSet73;
        public static final int[] AttrSet74;
        public static final int[] AttrSet75;
        public static final int[] AttrSet76;
        public static final int[] AttrSet77;
        public static final int[] AttrSet78;
        public static final int[] AttrSet79;
        public static final int[] AttrSet80;
        public static final int[] AttrSet81;
        public static final int[] AttrSet82;
        public static final int[] AttrSet83;
        public static final int[] AttrSet84;
        public static final int[] AttrSet85;
        public static final int[] AttrSet86;
        public static final int[] AttrSet87;
        public static final int[] AttrSet88;
        public static final int[] AttrSet89;
        public static final int[] AttrSet90;
        public static final int AttrSet62_0;
        public static final int AttrSet74_1;
        public static final int AttrSet81_8;
        public static final int AttrSet83_17;
        public static final int AttrSet19_6;
        public static final int AttrSet24_4;
        public static final int AttrSet26_7;
        public static final int AttrSet35_1;
        public static final int AttrSet49_10;
        public static final int AttrSet56_0;
        public static final int AttrSet62_1;
        public static final int AttrSet74_2;
        public static final int AttrSet81_9;
        public static final int AttrSet83_18;
        public static final int AttrSet19_7;
        public static final int AttrSet24_5;
        public static final int AttrSet26_8;
        public static final int AttrSet35_2;
        public static final int AttrSet49_11;
        public static final int AttrSet56_1;
        public static final int AttrSet62_2;
        public static final int AttrSet74_3;
        public static final int AttrSet81_10;
        public static final int AttrSet83_19;
        public static final int AttrSet19_8;
        public static final int AttrSet24_6;
        public static final int AttrSet26_9;
        public static final int AttrSet35_3;
        public static final int AttrSet49_12;
        public static final int AttrSet62_3;
        public static final int AttrSet74_4;
        public static final int AttrSet81_11;
        public static final int AttrSet83_20;
        public static final int AttrSet19_9;
        public static final int AttrSet24_7;
        public static final int AttrSet26_10;
        public static final int AttrSet35_4;
        public static final int AttrSet49_13;
        public static final int AttrSet57_0;
        public static final int AttrSet62_4;
        public static final int AttrSet74_5;
        public static final int AttrSet81_12;
        public static final int AttrSet83_21;
        public static final int AttrSet19_10;
        public static final int AttrSet24_8;
        public static final int AttrSet26_11;
        public static final int AttrSet35_5;
        public static final int AttrSet49_14;
        public static final int AttrSet57_1;
        public static final int AttrSet62_5;
        public static final int AttrSet74_6;
        public static final int AttrSet81_13;
        public static final int AttrSet83_22;
        public static final int AttrSet24_9;
        public static final int AttrSet26_12;
        public static final int AttrSet35_6;
        public static final int AttrSet49_15;
        public static final int AttrSet62_6;
        public static final int AttrSet74_7;
        public static final int AttrSet81_14;
        public static final int AttrSet83_23;
        public static final int AttrSet20_0;
        public static final int AttrSet24_10;
        public static final int AttrSet26_13;
        public static final int AttrSet35_7;
        public static final int AttrSet58_0;
        public static final int AttrSet62_7;
        public static final int AttrSet81_15;
        public static final int AttrSet83_24;
        public static final int AttrSet20_1;
        public static final int AttrSet24_11;
        public static final int AttrSet26_14;
        public static final int AttrSet35_8;
        public static final int AttrSet58_1;
        public static final int AttrSet62_8;
        public static final int AttrSet81_16;
        public static final int AttrSet83_25;
        public static final int AttrSet20_2;
        public static final int AttrSet24_12;
        public static final int AttrSet26_15;
        public static final int AttrSet35_9;
        public static final int AttrSet49_18;
        public static final int AttrSet58_2;
        public static final int AttrSet62_9;
        public static final int AttrSet81_17;
        public static final int AttrSet83_26;
        public static final int AttrSet20_3;
        public static final int AttrSet24_13;
        public static final int AttrSet35_10;
        public static final int AttrSet43_0;
        public static final int AttrSet49_19;
        public static final int AttrSet62_10;
        public static final int AttrSet81_18;
        public static final int AttrSet83_27;
        public static final int AttrSet20_4;
        public static final int AttrSet24_14;
        public static final int AttrSet27_0;
        public static final int AttrSet35_11;
        public static final int AttrSet43_1;
        public static final int AttrSet62_11;
        public static final int AttrSet81_19;
        public static final int AttrSet83_28;
        public static final int AttrSet10_0;
        public static final int AttrSet20_5;
        public static final int AttrSet24_15;
        public static final int AttrSet27_1;
        public static final int AttrSet35_12;
        public static final int AttrSet43_2;
        public static final int AttrSet50_0;
        public static final int AttrSet62_12;
        public static final int AttrSet81_20;
        public static final int AttrSet83_29;
        public static final int AttrSet10_1;
        public static final int AttrSet20_6;
        public static final int AttrSet24_16;
        public static final int AttrSet50_1;
        public static final int AttrSet62_13;
        public static final int AttrSet81_21;
        public static final int AttrSet83_30;
        public static final int AttrSet10_2;
        public static final int AttrSet20_7;
        public static final int AttrSet24_17;
        public static final int AttrSet50_2;
        public static final int AttrSet62_14;
        public static final int AttrSet70_0;
        public static final int AttrSet81_22;
        public static final int AttrSet83_31;
        public static final int AttrSet10_3;
        public static final int AttrSet20_8;
        public static final int AttrSet24_18;
        public static final int AttrSet35_15;
        public static final int AttrSet62_15;
        public static final int AttrSet70_1;
        public static final int AttrSet81_23;
        public static final int AttrSet83_32;
        public static final int AttrSet10_4;
        public static final int AttrSet20_9;
        public static final int AttrSet24_19;
        public static final int AttrSet35_16;
        public static final int AttrSet62_16;
        public static final int AttrSet70_2;
        public static final int AttrSet81_24;
        public static final int AttrSet83_33;
        public static final int AttrSet10_5;
        public static final int AttrSet20_10;
        public static final int AttrSet24_20;
        public static final int AttrSet51_1;
        public static final int AttrSet62_17;
        public static final int AttrSet70_3;
        public static final int AttrSet83_34;
        public static final int AttrSet10_6;
        public static final int AttrSet20_11;
        public static final int AttrSet24_21;
        public static final int AttrSet36_0;
        public static final int AttrSet51_2;
        public static final int AttrSet62_18;
        public static final int AttrSet70_4;
        public static final int AttrSet82_0;
        public static final int AttrSet83_35;
        public static final int AttrSet10_7;
        public static final int AttrSet24_22;
        public static final int AttrSet51_3;
        public static final int AttrSet62_19;
        public static final int AttrSet70_5;
        public static final int AttrSet82_1;
        public static final int AttrSet83_36;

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

        public static final int count = 13;
        /**
         * Sized from count, so it holds 13 entries, all zero until assigned.
         */
        public static final int[] attrs = new int[count];

        private Attrs() {}
    }
}
