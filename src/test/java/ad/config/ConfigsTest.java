/*
 * Checks the ad config classes: PlatConfig.deepClone must copy every public field, and the
 * toString forms of BannerConfig, BidConfig and AdzParams must print the expected fields, with
 * AdzParams printing only the fields that identify a slot.
 */
package ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ConfigsTest {

    @Test
    public void deepCloneCopiesEveryFieldAndSharesTheVirIdsList() throws Exception {
        PlatConfig original = new PlatConfig();
        // n gives every field a distinct value, so a clone that swapped or dropped a field fails;
        // if the first field is an int it gets 101, and a double second would get 102.5.
        int n = 1;
        for (Field field : PlatConfig.class.getFields()) {
            // Lists are left out here because the clone must share admobPlatVirIds rather than
            // copy it, which the assertSame below checks.
            if (Modifier.isStatic(field.getModifiers()) || field.getType() == java.util.List.class) {
                continue;
            }
            if (field.getType() == int.class) {
                field.setInt(original, 100 + n);
            } else if (field.getType() == double.class) {
                field.setDouble(original, 100.5 + n);
            } else {
                // Every other public field is taken to be a String; a field of another type would
                // make set throw.
                field.set(original, "value" + n);
            }
            n++;
        }
        PlatConfig clone = original.deepClone();
        for (Field field : PlatConfig.class.getFields()) {
            assertEquals(field.getName(), field.get(original), field.get(clone));
        }
        assertSame(original.admobPlatVirIds, clone.admobPlatVirIds);
    }

    @Test
    public void logFormsPrintWhatTheyTell() {
        PlatConfig plat = new PlatConfig();
        plat.platId = 657;
        plat.adIdVals = "zone";
        BannerConfig banner = new BannerConfig();
        banner.adzId = "b1";
        banner.adPlatDistribConfigs.add(plat);
        assertEquals("adzCode=, adzId=b1, adzType=-1, adzUnionType=0,spaceTime=0.0,"
                + "adPlatDistribConfigs=[platId=657, adIdVals=zone, percent=0.0, priority=0]", banner.toString());

        BidConfig bid = new BidConfig();
        bid.platformId = 196;
        bid.adIdVals = "app,place";
        assertEquals("platformId=196, adIdVals=app,place, adzType=-1, timesLimit=0,0,0,0", bid.toString());

        AdzParams params = new AdzParams();
        params.adzId = "a1";
        params.platformId = 657;
        String identifying = params.toString();
        params.timesLimit = "1,2,3,4";
        params.bidding = 1;
        params.showTimeOut = 9;
        params.adzReserved = "reserved";
        // timesLimit, bidding, showTimeOut and adzReserved were set after the first print, yet the
        // text must not change, so they are not part of it.
        assertEquals("adzId=a1, adzType=-1, adzUnionType=0, platformId=657, pPlatId=0, playinters=0, virId=", identifying);
        assertEquals(identifying, params.toString());
    }
}
