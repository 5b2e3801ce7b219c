/*
 * Enumerates code rates with int codes, where CODE_RATE_AUTO is 0 and each later constant's code
 * equals its position. valueOf turns a raw code back into a constant by testing each code in turn,
 * and treats anything unmatched as automatic.
 */
package com.selnelor.dtv.hardware;

public enum EnCodeRate {

    CODE_RATE_AUTO(0), CODE_RATE_1_2(1), CODE_RATE_2_3(2), // 2/3

	CODE_RATE_3_4(3), // 3/4

	CODE_RATE_4_5(4), // 4/5

	CODE_RATE_5_6(5), // 5/6

	CODE_RATE_6_7(6), // 6/7

	CODE_RATE_7_8(7), // 7/8

	CODE_RATE_8_9(8), // 8/9

	CODE_RATE_9_10(9), // 9/10

	/**
	 * Codes keep rising by one per constant in declaration order up to 36; a constant added later
	 * needs a matching branch in valueOf or it will decode as CODE_RATE_AUTO.
	 */
	CODE_RATE_1_4(10),

	CODE_RATE_1_3(11),

	CODE_RATE_2_5(12),

	CODE_RATE_3_5(13),

    CODE_RATE_13_45(14),

    CODE_RATE_9_20(15),

    CODE_RATE_11_20(16),

    CODE_RATE_5_9_L(17),

    CODE_RATE_26_45_L(18),

    CODE_RATE_23_36(19),

    CODE_RATE_25_36(20),

    CODE_RATE_13_18(21),

    CODE_RATE_1_2_L(22),

    CODE_RATE_8_15_L(23),

    CODE_RATE_26_45(24),

    CODE_RATE_3_5_L(25),

    CODE_RATE_28_45(26),

    CODE_RATE_7_9(27),

    CODE_RATE_77_90(28),

    CODE_RATE_2_3_L(29),

    CODE_RATE_32_45(30),

    CODE_RATE_11_15(31),

    CODE_RATE_11_45(32),

    CODE_RATE_4_15(33),

    CODE_RATE_14_45(34),

    CODE_RATE_7_15(35),

    CODE_RATE_8_15(36);

    /**
     * Holds the code passed at construction; nothing in the enum changes it afterwards.
     */
    private int mIndex;

    EnCodeRate(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Compares the argument with getValue rather than ordinal, although the two coincide for every
     * constant here. CODE_RATE_AUTO has no branch of its own, so 0 reaches the final return like
     * any unknown code.
     */
    public static EnCodeRate valueOf(int ordinal) {

        // Example: valueOf(21) fails the twenty branches for codes 1 to 20 and returns
        // CODE_RATE_13_18; valueOf(3) stops at the third branch with CODE_RATE_3_4.
        if (ordinal == CODE_RATE_1_2.getValue()) {
			return CODE_RATE_1_2;
		} else if (ordinal == CODE_RATE_2_3.getValue()) {
			return CODE_RATE_2_3;
		} else if (ordinal == CODE_RATE_3_4.getValue()) {
			return CODE_RATE_3_4;
		} else if (ordinal == CODE_RATE_4_5.getValue()) {
			return CODE_RATE_4_5;
		} else if (ordinal == CODE_RATE_5_6.getValue()) {
			return CODE_RATE_5_6;
		} else if (ordinal == CODE_RATE_6_7.getValue()) {
			return CODE_RATE_6_7;
		} else if (ordinal == CODE_RATE_7_8.getValue()) {
			return CODE_RATE_7_8;
		} else if (ordinal == CODE_RATE_8_9.getValue()) {
			return CODE_RATE_8_9;
		} else if (ordinal == CODE_RATE_9_10.getValue()) {
			return CODE_RATE_9_10;
        }
		else if (ordinal == CODE_RATE_1_4.getValue()) {
            return CODE_RATE_1_4;
        } else if (ordinal == CODE_RATE_1_3.getValue()) {
            return CODE_RATE_1_3;
        } else if (ordinal == CODE_RATE_2_5.getValue()) {
            return CODE_RATE_2_5;
        } else if (ordinal == CODE_RATE_3_5.getValue()) {
            return CODE_RATE_3_5;
		} else if (ordinal == CODE_RATE_13_45.getValue()) {
			return CODE_RATE_13_45;
		} else if (ordinal == CODE_RATE_9_20.getValue()) {
            return CODE_RATE_9_20;
        } else if (ordinal == CODE_RATE_11_20.getValue()) {
            return CODE_RATE_11_20;
        } else if (ordinal == CODE_RATE_5_9_L.getValue()) {
            return CODE_RATE_5_9_L;
        } else if (ordinal == CODE_RATE_26_45_L.getValue()) {
            return CODE_RATE_26_45_L;
        } else if (ordinal == CODE_RATE_23_36.getValue()) {
            return CODE_RATE_23_36;
        } else if (ordinal == CODE_RATE_25_36.getValue()) {
            return CODE_RATE_25_36;
        } else if (ordinal == CODE_RATE_13_18.getValue()) {
            return CODE_RATE_13_18;
        } else if (ordinal == CODE_RATE_1_2_L.getValue()) {
            return CODE_RATE_1_2_L;
        } else if (ordinal == CODE_RATE_8_15_L.getValue()) {
            return CODE_RATE_8_15_L;
        } else if (ordinal == CODE_RATE_26_45.getValue()) {
            return CODE_RATE_26_45;
        } else if (ordinal == CODE_RATE_3_5_L.getValue()) {
            return CODE_RATE_3_5_L;
        } else if (ordinal == CODE_RATE_28_45.getValue()) {
            return CODE_RATE_28_45;
        } else if (ordinal == CODE_RATE_7_9.getValue()) {
            return CODE_RATE_7_9;
        } else if (ordinal == CODE_RATE_77_90.getValue()) {
            return CODE_RATE_77_90;
        } else if (ordinal == CODE_RATE_2_3_L.getValue()) {
            return CODE_RATE_2_3_L;
        } else if (ordinal == CODE_RATE_32_45.getValue()) {
            return CODE_RATE_32_45;
        } else if (ordinal == CODE_RATE_11_15.getValue()) {
            return CODE_RATE_11_15;
        } else if (ordinal == CODE_RATE_11_45.getValue()) {
            return CODE_RATE_11_45;
        } else if (ordinal == CODE_RATE_4_15.getValue()) {
            return CODE_RATE_4_15;
        } else if (ordinal == CODE_RATE_14_45.getValue()) {
            return CODE_RATE_14_45;
        } else if (ordinal == CODE_RATE_7_15.getValue()) {
            return CODE_RATE_7_15;
        } else if (ordinal == CODE_RATE_8_15.getValue()) {
            return CODE_RATE_8_15;
		}

		// Reached for 0, negative codes and anything above 36, so an unknown rate becomes
		// automatic rather than raising an error.
		return CODE_RATE_AUTO;
    }
}
