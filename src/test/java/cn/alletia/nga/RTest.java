/*
 * Checks that cn.alletia.nga's R takes its string ids from the app's own R: app_name is set and
 * equal to the app's id, while tt_app_name stays zero.
 */
package cn.alletia.nga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void idsComeFromTheAppByName() {
        assertNotEquals(0, R.string.app_name);
        assertEquals(com.kesheng.hcrjhl.aligames.R.string.app_name, R.string.app_name);
        assertEquals(0, R.string.tt_app_name);
    }
}
