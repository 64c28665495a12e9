package app.resources;

/**
 * Holds int constants grouped by nested class. The class is final and only declares static
 * members, so nothing here needs an instance.
 */
public final class ResourceIds {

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
    }
}
