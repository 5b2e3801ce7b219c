package com.selnelor.dtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selnelor.dtv.channel.EnCiTypeFilter;
import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.service.EnCCAnalogSelector;
import com.selnelor.dtv.network.service.EnCCDigitalSelector;
import com.selnelor.dtv.network.service.EnClosedCaptionType;
import com.selnelor.dtv.network.service.EnColor;
import com.selnelor.dtv.network.service.EnFontEdgeEffect;
import com.selnelor.dtv.network.service.EnFontSize;
import com.selnelor.dtv.network.service.EnFontStyle;
import com.selnelor.dtv.network.service.EnOpacity;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvAllType;
import com.selnelor.dtv.play.EnPlayStatus;
import com.selnelor.dtv.play.EnTrickMode;

import org.junit.Test;

/**
 * The enum rules the DTV service's replies and requests rest on.
 */
public class DtvEnumRulesTest {

    /** Empty replies read 0: every enum decoded from a reply maps 0 without throwing. */
    @Test
    public void zeroFromAnEmptyReplyMaps() {
        assertEquals(EnNetworkType.NONE, EnNetworkType.valueOf(0));
        assertEquals(EnModulation.AUTO, EnModulation.valueOf(0));
        assertEquals(EnPlayStatus.IDLE, EnPlayStatus.valueOf(0));
        assertEquals(EnTrickMode.INVALID_TRICK_MODE, EnTrickMode.valueOf(0));
        assertEquals(EnServiceType.RESERVED, EnServiceType.valueOf(0));
        assertEquals(EnStreamType.HI_PSISI_STREAM_RESERVED, EnStreamType.valueOf(0));
    }

    /** Network types are single bits below 1 << 10 (the player's slots) and decode by value. */
    @Test
    public void networkTypeValuesAreDistinctBitsAndRoundTrip() {
        int seen = 0;
        for (EnNetworkType type : EnNetworkType.values()) {
            int value = type.getValue();
            assertEquals(type, EnNetworkType.valueOf(value));
            if (type != EnNetworkType.NONE) {
                assertEquals(1, Integer.bitCount(value));
                assertTrue(value < 1 << 10);
                assertEquals(0, seen & value);
                seen |= value;
            }
        }
        assertOutOfRange(() -> EnNetworkType.valueOf(3));
    }

    /** LocalTuner catches IndexOutOfBoundsException; addTP sends the ordinal as the value. */
    @Test
    public void modulationValueIsOrdinalAndOutOfRangeThrows() {
        for (EnModulation m : EnModulation.values()) {
            assertEquals(m.ordinal(), m.getValue());
            assertEquals(m, EnModulation.valueOf(m.getValue()));
        }
        assertOutOfRange(() -> EnModulation.valueOf(-1));
        assertOutOfRange(() -> EnModulation.valueOf(EnModulation.values().length));
        assertOutOfRange(() -> EnPlayStatus.valueOf(EnPlayStatus.values().length));
    }

    /** The caption setters send getValue() and the getters index values() with the reply. */
    @Test
    public void captionValuesEqualOrdinals() {
        Enum<?>[][] all = {EnCCAnalogSelector.values(), EnCCDigitalSelector.values(),
            EnColor.values(), EnFontEdgeEffect.values(), EnFontSize.values(),
            EnFontStyle.values(), EnOpacity.values()};
        for (Enum<?>[] values : all) {
            for (Enum<?> e : values) {
                try {
                    assertEquals(e.ordinal(), e.getClass().getMethod("getValue").invoke(e));
                } catch (ReflectiveOperationException ex) {
                    throw new AssertionError(ex);
                }
            }
        }
        // ccGetList tests the bits 1, 2 and 4 of the caption type mask.
        assertEquals(1, EnClosedCaptionType.CC608.getValue());
        assertEquals(2, EnClosedCaptionType.CC708.getValue());
        assertEquals(4, EnClosedCaptionType.CCARIB.getValue());
    }

    /** Filters and tags go to the service as ordinals or as the bit of their ordinal. */
    @Test
    public void filterAndTagOrdinals() {
        // 0 means "no filter" when a filter is read back.
        assertEquals(0, EnScrambleFilter.ALL.ordinal());
        assertEquals(0, EnCiTypeFilter.ALL.ordinal());
        // EnUstvAllType goes out as its ordinal, which must be the service's rating code.
        assertEquals(2, EnUstvAllType.USTV_Y7.ordinal());
        assertEquals(4, EnUstvAllType.USTV_PG.ordinal());
        assertEquals(5, EnUstvAllType.USTV_14.ordinal());
        assertEquals(6, EnUstvAllType.USTV_MA.ordinal());
    }

    private static void assertOutOfRange(Runnable call) {
        try {
            call.run();
            fail("IndexOutOfBoundsException expected");
        } catch (IndexOutOfBoundsException expected) {
            // the callers catch exactly this
        }
    }
}
