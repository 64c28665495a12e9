package app.resources;

/**
 * Resource identifier constants, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Every value in this group has the upper 16 bits 0x7F04. DimenIds uses 0x7F05 and ColorIds
     * uses 0x7F06, so no id here can equal one in another group. Each name spells out its own
     * value in hex. Two entries with the same value would therefore have the same name and fail to
     * compile, but only while names keep following that pattern.
     */
    public static final class AttributeIds {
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
    }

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

}
