package app.resources;

// Tables of resource identifier constants.
public final class ResourceIds {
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
}
