package app.resources;

// Holder classes that group generated resource identifiers by kind
// (ids, integers, interpolators, layouts, plurals, strings and styles).
public final class ResourceIds {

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
}
