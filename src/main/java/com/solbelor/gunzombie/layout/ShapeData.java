/*
 * Holds constant tables laid out as zone groups A to V, each made of a points array of two-int
 * rows and two int lists whose values all fall inside that points array's row index range. In
 * every group the short list and the long list open with the same one to three values. In groups B
 * to V each row index appears in at least one of the two lists; for example, in group D orderL
 * holds exactly 0 to 19 and orderK adds 20, 21, 22. The fields are public static final, so the
 * references cannot be reassigned. Their elements can still be written by any caller, and such a
 * write is seen by every later reader.
 */
package com.solbelor.gunzombie.layout;

/**
 * Has no methods or instance state; the static fields are initialised once, when the class is
 * loaded, in textual order, with the static block at the end running last.
 */
public class ShapeData {
  // -------------ZONE GROUP A
  public static final int[][] pointsA = {
      {
          0, 161
      },
      {
          0, 180
      },
      {
          15, 183
      },
      {
          41, 254
      },
      {
          60, 296
      },
      {
          50, 338
      },
      {
          83, 339
      },
      {
          80, 234
      },
      {
          90, 200
      },
      {
          105, 201
      },
      {
          119, 340
      },
      {
          143, 313
      },
      {
          154, 339
      },
      {
          145, 207
      },
      {
          172, 184
      },
      {
          184, 199
      },
      {
          185, 172
      },
      {
          174, 117
      },
      {
          139, 101
      },
      {
          149, 58
      },
      {
          56, 101
      },
      {
          48, 58
      },
      {
          79, 41
      },
      {
          107, 56
      },
      {
          119, 43
      },
      {
          142, 22
      },
      {
          101, 3
      },
      {
          115, 1
      }
  };

  /**
   * pointsA has 28 rows (indices 0 to 27); this six-entry list covers 22 to 27, placing 27 before
   * 26, and its first three values match orderC.
   */
  public static final int[] orderB = {
      22, 23, 24, 25, 27, 26
  };

  /**
   * Has 24 entries that open with 22, 23, 24, as orderB does, then mostly step down toward 0;
   * every value is at most 24, so rows 25 to 27 of pointsA are reached only through orderB.
   */
  public static final int[] orderC = {
      22, 23, 24, 19, 17, 16, 15, 14, 18, 13, 12, 10, 9, 8, 7, 6, 5, 4, 3, 20, 2, 1, 0, 21
  };

  // GROUP A
  // ----------------------------------------------------------

  // ------------ZONE GROUP B
  public static final int[][] pointsD = {
      {
          0, 183
      },
      {
          18, 186
      },
      {
          0, 158
      },
      {
          42, 115
      },
      {
          60, 103
      },
      {
          55, 55
      },
      {
          92, 33
      },
      {
          101, 55
      },
      {
          120, 40
      },
      {
          104, 0
      },
      {
          148, 12
      },
      {
          144, 100
      },
      {
          165, 84
      },
      {
          175, 118
      },
      {
          136, 166
      },
      {
          92, 211
      },
      {
          108, 205
      },
      {
          157, 187
      },
      {
          175, 189
      },
      {
          155, 240
      },
      {
          149, 319
      },
      {
          122, 325
      },
      {
          87, 344
      },
      {
          50, 340
      }
  };

  /**
   * pointsD has 24 rows (indices 0 to 23); this list is 6, 7, 8 and then 10 before 9.
   */
  public static final int[] orderE = {
      6, 7, 8, 10, 9
  };

  /**
   * Has 22 entries covering every pointsD index except 9 and 10, which appear only in orderE; it
   * opens 6, 7, 8 like orderE and then jumps to 12.
   */
  public static final int[] orderF = {
      6, 7, 8, 12, 13, 18, 17, 11, 14, 19, 20, 21, 16, 15, 22, 23, 4, 3, 1, 0, 2, 5
  };

  // GROUP B
  // ----------------------------------------------------------
  // ------------ZONE GROUP C
  public static final int[][] pointsG = {
      {
          0, 160
      },
      {
          0, 180
      },
      {
          13, 182
      },
      {
          47, 335
      },
      {
          82, 335
      },
      {
          125, 329
      },
      {
          153, 325
      },
      {
          97, 202
      },
      {
          109, 197
      },
      {
          157, 220
      },
      {
          139, 167
      },
      {
          159, 181
      },
      {
          177, 187
      },
      {
          177, 117
      },
      {
          147, 96
      },
      {
          55, 99
      },
      {
          66, 100
      },
      {
          152, 58
      },
      {
          52, 54
      },
      {
          105, 56
      },
      {
          93, 36
      },
      {
          122, 43
      },
      {
          144, 26
      },
      {
          136, 0
      },
      {
          108, 0
      }
  };

  /**
   * pointsG has 25 rows (indices 0 to 24); this list opens 20, 19, 21 and then takes the last
   * three rows, 22, 23, 24.
   */
  public static final int[] orderH = {
      20, 19, 21, 22, 23, 24
  };

  /**
   * Has 22 entries holding each index 0 to 21 exactly once, so rows 22 to 24 of pointsG appear
   * only in orderH.
   */
  public static final int[] orderI = {
      20, 19, 21, 17, 13, 12, 11, 14, 10, 9, 6, 5, 8, 7, 4, 3, 16, 15, 2, 1, 0, 18
  };

  // GROUP C
  // ----------------------------------------------------------
  // ------------ZONE GROUP D
  public static final int[][] pointsJ = {
      {
          0, 175
      },
      {
          20, 175
      },
      {
          5, 112
      },
      {
          26, 122
      },
      {
          39, 52
      },
      {
          49, 99
      },
      {
          37, 226
      },
      {
          36, 329
      },
      {
          69, 327
      },
      {
          72, 218
      },
      {
          94, 199
      },
      {
          108, 338
      },
      {
          147, 338
      },
      {
          130, 101
      },
      {
          181, 203
      },
      {
          180, 167
      },
      {
          138, 57
      },
      {
          75, 37
      },
      {
          88, 57
      },
      {
          107, 45
      },
      {
          129, 27
      },
      {
          119, 4
      },
      {
          96, 0
      }
  };

  /**
   * pointsJ has 23 rows (indices 0 to 22); this list is the consecutive run 17 to 22, the last six
   * rows.
   */
  public static final int[] orderK = {
      17, 18, 19, 20, 21, 22
  };

  /**
   * Has twenty entries holding each index 0 to 19 once; it shares the opening 17, 18, 19 with
   * orderK, while 20 to 22 appear only there.
   */
  public static final int[] orderL = {
      17, 18, 19, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 3, 1, 0, 2, 4
  };

  // GROUP D
  // ----------------------------------------------------------
  // ------------ZONE GROUP E
  public static final int[][] pointsM = {
      {
          0, 109
      },
      {
          0, 173
      },
      {
          24, 174
      },
      {
          18, 246
      },
      {
          41, 313
      },
      {
          65, 312
      },
      {
          74, 201
      },
      {
          90, 201
      },
      {
          102, 339
      },
      {
          137, 339
      },
      {
          131, 199
      },
      {
          168, 206
      },
      {
          170, 170
      },
      {
          119, 100
      },
      {
          130, 58
      },
      {
          22, 117
      },
      {
          41, 104
      },
      {
          28, 58
      },
      {
          65, 40
      },
      {
          88, 60
      },
      {
          102, 42
      },
      {
          122, 24
      },
      {
          114, 0
      },
      {
          86, 0
      }
  };

  /**
   * pointsM has 24 rows (indices 0 to 23); this list is the consecutive run 18 to 23, the last six
   * rows.
   */
  public static final int[] orderN = {
      18, 19, 20, 21, 22, 23
  };

  /**
   * Has 21 entries holding each index 0 to 20 once, opening with 18, 19, 20 as orderN does.
   */
  public static final int[] orderO = {
      18, 19, 20, 14, 12, 11, 13, 10, 9, 8, 7, 6, 5, 4, 3, 16, 15, 2, 1, 0, 17
  };

  // GROUP E
  // ----------------------------------------------------------
  // ------------ZONE GROUP F
  public static final int[][] pointsP = {
      {
          0, 130
      },
      {
          0, 157
      },
      {
          71, 347
      },
      {
          115, 350
      },
      {
          185, 350
      },
      {
          230, 346
      },
      {
          139, 212
      },
      {
          157, 214
      },
      {
          235, 197
      },
      {
          238, 145
      },
      {
          187, 112
      },
      {
          106, 107
      },
      {
          131, 45
      },
      {
          150, 57
      },
      {
          173, 49
      },
      {
          171, 0
      },
      {
          133, 0
      }
  };

  /**
   * pointsP has 17 rows (indices 0 to 16); this list is the consecutive run 12 to 16.
   */
  public static final int[] orderQ = {
      12, 13, 14, 15, 16
  };

  /**
   * Has 15 entries holding each index 0 to 14 once; with orderQ every row of pointsP is listed,
   * and 12 to 14 are in both lists.
   */
  public static final int[] orderR = {
      12, 13, 14, 9, 8, 10, 5, 4, 7, 6, 3, 2, 11, 1, 0
  };

  // GROUP F
  // ----------------------------------------------------------
  // ------------ZONE GROUP G
  public static final int[][] pointsS = {
      {
          0, 79
      },
      {
          0, 104
      },
      {
          85, 80
      },
      {
          111, 108
      },
      {
          69, 350
      },
      {
          120, 348
      },
      {
          187, 351
      },
      {
          226, 353
      },
      {
          142, 217
      },
      {
          157, 215
      },
      {
          195, 192
      },
      {
          225, 152
      },
      {
          225, 116
      },
      {
          139, 49
      },
      {
          117, 52
      },
      {
          181, 0
      },
      {
          140, 0
      }
  };

  /**
   * pointsS has 17 rows (indices 0 to 16); this list is 13 to 16, and only 13 and 14 come back in
   * orderU.
   */
  public static final int[] orderT = {
      13, 14, 15, 16
  };

  /**
   * Has 15 entries holding each index 0 to 14 once; after the shared 13, 14 it steps down to 12,
   * 11, 10.
   */
  public static final int[] orderU = {
      13, 14, 12, 11, 10, 7, 6, 9, 8, 5, 4, 3, 1, 0, 2
  };

  // GROUP G
  // ----------------------------------------------------------
  // ------------ZONE GROUP H
  public static final int[][] pointsV = {
      {
          15, 30
      },
      {
          3, 53
      },
      {
          27, 376
      },
      {
          74, 375
      },
      {
          146, 376
      },
      {
          181, 370
      },
      {
          97, 242
      },
      {
          115, 244
      },
      {
          145, 203
      },
      {
          167, 156
      },
      {
          54, 104
      },
      {
          72, 108
      },
      {
          70, 84
      },
      {
          103, 76
      },
      {
          149, 80
      },
      {
          153, 34
      },
      {
          111, 29
      }
  };

  /**
   * pointsV has 17 rows, and its second values reach 376, the largest second value in this class;
   * the list holds the same 13 to 16 as orderT but indexes pointsV.
   */
  public static final int[] orderW = {
      13, 14, 15, 16
  };

  /**
   * Has 15 entries holding each index 0 to 14 once, opening 13, 14 and then dropping to 9.
   */
  public static final int[] orderX = {
      13, 14, 9, 8, 5, 4, 7, 6, 3, 2, 11, 10, 1, 0, 12
  };

  // GROUP H
  // ----------------------------------------------------------
  // ------------ZONE GROUP I
  public static final int[][] pointsY = {
      {
          19, 71
      },
      {
          40, 116
      },
      {
          0, 330
      },
      {
          45, 324
      },
      {
          115, 327
      },
      {
          154, 323
      },
      {
          68, 194
      },
      {
          83, 190
      },
      {
          119, 134
      },
      {
          189, 157
      },
      {
          191, 132
      },
      {
          140, 95
      },
      {
          57, 39
      },
      {
          83, 53
      },
      {
          94, 30
      },
      {
          102, 0
      },
      {
          60, 0
      }
  };

  /**
   * pointsY has 17 rows (indices 0 to 16); this list is the consecutive run 12 to 16.
   */
  public static final int[] orderZ = {
      12, 13, 14, 15, 16
  };

  public static final int[] orderGroupA = {
      12, 13, 14, 10, 9, 11, 8, 5, 4, 7, 6, 3, 2, 1, 0
  };

  // GROUP I
  // ----------------------------------------------------------
  // ------------ZONE GROUP J
  public static final int[][] pointsGroupB = {
      {
          0, 353
      },
      {
          41, 350
      },
      {
          113, 350
      },
      {
          154, 347
      },
      {
          198, 169
      },
      {
          69, 211
      },
      {
          82, 214
      },
      {
          198, 145
      },
      {
          39, 138
      },
      {
          117, 111
      },
      {
          25, 77
      },
      {
          58, 48
      },
      {
          93, 55
      },
      {
          57, 0
      },
      {
          100, 0
      }
  };

  /**
   * pointsGroupB has 15 rows (indices 0 to 14); this list is 11, 12 and then 14 before 13.
   */
  public static final int[] orderGroupC = {
      11, 12, 14, 13
  };

  /**
   * Has 13 entries holding each index 0 to 12 once, so rows 13 and 14 appear only in orderGroupC.
   */
  public static final int[] orderGroupD = {
      11, 12, 7, 4, 9, 3, 2, 6, 5, 1, 0, 8, 10
  };

  // GROUP J
  // ----------------------------------------------------------
  // ------------ZONE GROUP K
  public static final int[][] pointsGroupE = {
      {
          0, 353
      },
      {
          154, 349
      },
      {
          42, 349
      },
      {
          120, 350
      },
      {
          65, 216
      },
      {
          80, 213
      },
      {
          0, 127
      },
      {
          41, 129
      },
      {
          196, 183
      },
      {
          198, 156
      },
      {
          113, 106
      },
      {
          0, 100
      },
      {
          55, 51
      },
      {
          92, 53
      },
      {
          98, 0
      },
      {
          60, 0
      }
  };

  /**
   * pointsGroupE has 16 rows (indices 0 to 15); this list is the consecutive run 12 to 15.
   */
  public static final int[] orderGroupF = {
      12, 13, 14, 15
  };

  /**
   * Has 14 entries holding each index 0 to 13 once, opening with the shared 12, 13.
   */
  public static final int[] orderGroupG = {
      12, 13, 9, 8, 10, 1, 3, 5, 4, 2, 0, 7, 6, 11
  };

  // GROUP K
  // ----------------------------------------------------------
  // ------------ZONE GROUP L
  public static final int[][] pointsGroupH = {
      {
          0, 151
      },
      {
          6, 180
      },
      {
          63, 338
      },
      {
          92, 339
      },
      {
          133, 341
      },
      {
          166, 340
      },
      {
          105, 199
      },
      {
          121, 195
      },
      {
          196, 200
      },
      {
          197, 149
      },
      {
          70, 98
      },
      {
          153, 99
      },
      {
          66, 53
      },
      {
          103, 39
      },
      {
          136, 41
      },
      {
          156, 6
      },
      {
          113, 0
      },
      {
          167, 56
      }
  };

  /**
   * pointsGroupH has 18 rows (indices 0 to 17); this list is 13 to 16, and 15 and 16 appear only
   * here.
   */
  public static final int[] orderGroupI = {
      13, 14, 15, 16
  };

  /**
   * Has 16 entries: every index 0 to 14 plus 17, the last row, which comes third, right after the
   * shared 13, 14.
   */
  public static final int[] orderGroupJ = {
      13, 14, 17, 9, 8, 11, 5, 4, 7, 6, 3, 2, 10, 1, 0, 12
  };

  // GROUP L
  // ----------------------------------------------------------
  // ------------ZONE GROUP M
  public static final int[][] pointsGroupK = {
      {
          0, 61
      },
      {
          0, 81
      },
      {
          65, 75
      },
      {
          97, 345
      },
      {
          137, 205
      },
      {
          130, 345
      },
      {
          153, 200
      },
      {
          168, 346
      },
      {
          190, 198
      },
      {
          200, 343
      },
      {
          215, 148
      },
      {
          215, 91
      },
      {
          113, 103
      },
      {
          137, 44
      },
      {
          173, 46
      },
      {
          191, 22
      },
      {
          182, 2
      },
      {
          152, 0
      }
  };

  /**
   * pointsGroupK has 18 rows (indices 0 to 17); this list is the consecutive run 13 to 17, the
   * last five rows.
   */
  public static final int[] orderGroupL = {
      13, 14, 15, 16, 17
  };

  /**
   * Has 15 entries holding each index 0 to 14 once, opening with the shared 13, 14 and then 11.
   */
  public static final int[] orderGroupM = {
      13, 14, 11, 10, 8, 9, 7, 6, 4, 5, 3, 12, 1, 0, 2
  };

  // GROUP M
  // ----------------------------------------------------------
  // ------------ZONE GROUP N
  public static final int[][] pointsGroupN = {
      {
          7, 16
      },
      {
          66, 350
      },
      {
          108, 209
      },
      {
          40, 82
      },
      {
          24, 2
      },
      {
          55, 60
      },
      {
          124, 208
      },
      {
          99, 351
      },
      {
          80, 88
      },
      {
          111, 48
      },
      {
          137, 351
      },
      {
          159, 179
      },
      {
          170, 350
      },
      {
          183, 136
      },
      {
          178, 68
      },
      {
          147, 57
      },
      {
          169, 25
      },
      {
          132, 6
      }
  };

  /**
   * pointsGroupN has 18 rows (indices 0 to 17); this list is 9 followed by 15, 16, 17, and 16 and
   * 17 appear only here.
   */
  public static final int[] orderGroupO = {
      9, 15, 16, 17
  };

  /**
   * Has 16 entries holding each index 0 to 15 once, sharing the opening 9, 15 with orderGroupO.
   */
  public static final int[] orderGroupP = {
      9, 15, 14, 13, 11, 12, 10, 6, 2, 7, 1, 8, 3, 0, 4, 5
  };

  // GROUP N
  // ----------------------------------------------------------
  // ------------ZONE GROUP O
  public static final int[][] pointsGroupQ = {
      {
          0, 0
      },
      {
          3, 74
      },
      {
          6, 341
      },
      {
          20, 3
      },
      {
          23, 50
      },
      {
          22, 97
      },
      {
          40, 340
      },
      {
          45, 46
      },
      {
          50, 202
      },
      {
          65, 198
      },
      {
          77, 341
      },
      {
          79, 3
      },
      {
          89, 50
      },
      {
          98, 95
      },
      {
          112, 341
      },
      {
          156, 143
      },
      {
          156, 174
      },
      {
          109, 22
      }
  };

  /**
   * pointsGroupQ has 18 rows (indices 0 to 17); this list is not ascending, and 11 and 17 appear
   * only here.
   */
  public static final int[] orderGroupR = {
      7, 12, 17, 11
  };

  /**
   * Has 16 entries holding each index 0 to 16 except 11, opening with the shared 7, 12.
   */
  public static final int[] orderGroupS = {
      7, 12, 15, 16, 13, 14, 10, 9, 8, 6, 2, 5, 1, 0, 3, 4
  };

  // GROUP O
  // ----------------------------------------------------------
  // ------------ZONE GROUP P
  public static final int[][] pointsGroupT = {
      {
          30, 39
      },
      {
          6, 131
      },
      {
          0, 330
      },
      {
          69, 25
      },
      {
          40, 193
      },
      {
          34, 327
      },
      {
          82, 0
      },
      {
          104, 42
      },
      {
          103, 78
      },
      {
          89, 110
      },
      {
          57, 195
      },
      {
          72, 327
      },
      {
          121, 14
      },
      {
          94, 172
      },
      {
          126, 150
      },
      {
          109, 328
      },
      {
          150, 109
      },
      {
          150, 145
      }
  };

  /**
   * pointsGroupT has 18 rows (indices 0 to 17); in this list 6 and 12 appear nowhere else in the
   * group.
   */
  public static final int[] orderGroupU = {
      3, 7, 12, 6
  };

  /**
   * Has 16 entries holding each index 0 to 17 except 6 and 12, opening with the shared 3, 7.
   */
  public static final int[] orderGroupV = {
      3, 7, 16, 17, 8, 9, 14, 13, 15, 11, 10, 4, 5, 2, 1, 0
  };

  // GROUP P
  // ----------------------------------------------------------
  // ------------ZONE GROUP Q
  public static final int[][] pointsGroupW = {
      {
          7, 52
      },
      {
          0, 130
      },
      {
          0, 333
      },
      {
          58, 33
      },
      {
          50, 193
      },
      {
          38, 334
      },
      {
          72, 0
      },
      {
          94, 41
      },
      {
          60, 194
      },
      {
          76, 334
      },
      {
          115, 13
      },
      {
          95, 91
      },
      {
          107, 333
      },
      {
          156, 137
      },
      {
          155, 167
      }
  };

  /**
   * pointsGroupW has 15 rows (indices 0 to 14); this list opens 3, 7, like orderGroupU, then adds
   * 10 and 6.
   */
  public static final int[] orderGroupX = {
      3, 7, 10, 6
  };

  /**
   * Has 13 entries holding each index 0 to 14 except 6 and 10, the two that appear only in
   * orderGroupX.
   */
  public static final int[] orderGroupY = {
      3, 7, 13, 14, 11, 12, 9, 8, 4, 5, 2, 1, 0
  };

  // GROUP Q
  // ----------------------------------------------------------
  // ------------ZONE GROUP R
  public static final int[][] pointsGroupZ = {
      {
          86, 35
      },
      {
          117, 44
      },
      {
          135, 19
      },
      {
          108, 2
      },
      {
          57, 104
      },
      {
          5, 162
      },
      {
          51, 340
      },
      {
          152, 339
      },
      {
          137, 105
      },
      {
          182, 201
      },
      {
          183, 161
      }
  };

  /**
   * pointsGroupZ has 11 rows (indices 0 to 10); this list is the first four indices in order, and
   * the short list of each later group holds the same 0, 1, 2, 3.
   */
  public static final int[] orderA0 = {
      0, 1, 2, 3
  };

  /**
   * Begins at 0 and ends at 1, with 5, 4 and then 6 to 10 between them; 2 and 3 appear only in
   * orderA0.
   */
  public static final int[] orderB0 = {
      0, 5, 4, 6, 7, 8, 9, 10, 1
  };

  // GROUP R
  // ----------------------------------------------------------
  // ------------ZONE GROUP S
  public static final int[][] pointsC0 = {
      {
          90, 45
      },
      {
          129, 48
      },
      {
          145, 19
      },
      {
          115, 2
      },
      {
          67, 105
      },
      {
          0, 157
      },
      {
          66, 314
      },
      {
          168, 313
      },
      {
          156, 102
      },
      {
          218, 159
      }
  };

  /**
   * pointsC0 has 10 rows (indices 0 to 9), as do pointsF0, pointsI0 and pointsL0; this list
   * matches orderA0.
   */
  public static final int[] orderD0 = {
      0, 1, 2, 3
  };

  /**
   * Has the same form as orderB0 with one entry fewer, 0, 5, 4, 6 to 9, 1, because pointsC0 has
   * one row fewer than pointsGroupZ.
   */
  public static final int[] orderE0 = {
      0, 5, 4, 6, 7, 8, 9, 1
  };

  // GROUP S
  // ----------------------------------------------------------
  // ------------ZONE GROUP T
  public static final int[][] pointsF0 = {
      {
          87, 40
      },
      {
          121, 41
      },
      {
          138, 18
      },
      {
          108, 0
      },
      {
          0, 138
      },
      {
          74, 91
      },
      {
          58, 257
      },
      {
          171, 260
      },
      {
          153, 90
      },
      {
          217, 122
      }
  };

  /**
   * Matches orderA0; pointsF0 is ten rows, so 0 to 3 are its first four rows.
   */
  public static final int[] orderG0 = {
      0, 1, 2, 3
  };

  /**
   * Lists 0, then 4 to 9 in ascending order, then 1, leaving 2 and 3 to orderG0; orderK0 and
   * orderN0 hold the same values.
   */
  public static final int[] orderH0 = {
      0, 4, 5, 6, 7, 8, 9, 1
  };

  // GROUP T
  // -----------------------------------------------------------
  // -ZONE GROUP U
  public static final int[][] pointsI0 = {
      {
          122, 35
      },
      {
          158, 42
      },
      {
          182, 21
      },
      {
          143, 0
      },
      {
          0, 111
      },
      {
          97, 91
      },
      {
          100, 322
      },
      {
          197, 321
      },
      {
          190, 87
      },
      {
          289, 110
      }
  };

  /**
   * pointsI0 has ten rows, and its first values reach 289, the largest first value in this class;
   * this list matches orderA0.
   */
  public static final int[] orderJ0 = {
      0, 1, 2, 3
  };

  /**
   * Holds the same values as orderH0, now indexing pointsI0.
   */
  public static final int[] orderK0 = {
      0, 4, 5, 6, 7, 8, 9, 1
  };

  // GROUP U
  // -----------------------------------------------------------
  // ZONE GROUP V
  public static final int[][] pointsL0 = {
      {
          103, 28
      },
      {
          141, 43
      },
      {
          165, 23
      },
      {
          127, 3
      },
      {
          4, 135
      },
      {
          68, 94
      },
      {
          78, 242
      },
      {
          178, 241
      },
      {
          163, 95
      },
      {
          237, 143
      }
  };

  /**
   * pointsL0 has ten rows; this list matches orderA0 again.
   */
  public static final int[] orderM0 = {
      0, 1, 2, 3
  };

  /**
   * Holds the same values as orderH0 and orderK0, now indexing pointsL0; with orderM0 it lists
   * every row, 0 and 1 in both lists.
   */
  public static final int[] orderN0 = {
      0, 4, 5, 6, 7, 8, 9, 1
  };

  // Point sets built here but never used.
  static {
    int[][] pointsSetA = {
        {
            104, 33
        },
        {
            135, 44
        },
        {
            161, 11
        },
        {
            125, 0
        },
        {
            0, 150
        },
        {
            75, 95
        },
        {
            69, 295
        },
        {
            172, 297
        },
        {
            165, 92
        },
        {
            238, 142
        }
    };

    int[][] pointsSetB = {
        {
            0, 167
        },
        {
            15, 177
        },
        {
            51, 55
        },
        {
            55, 102
        },
        {
            47, 345
        },
        {
            100, 0
        },
        {
            84, 43
        },
        {
            84, 343
        },
        {
            96, 198
        },
        {
            145, 16
        },
        {
            117, 47
        },
        {
            151, 62
        },
        {
            138, 101
        },
        {
            178, 135
        },
        {
            178, 200
        },
        {
            116, 343
        },
        {
            153, 343
        }
    };
  }

}
