package tmpcheck;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class BootTest {
  @Test public void boots() throws Exception {
    Context c = RuntimeEnvironment.getApplication();
    assertEquals("Galralor Assistant", c.getString(com.galralor.lancy.assistant.R.string.app_name));
    assertNotNull(c.getResources().getDrawable(androidx.appcompat.R.drawable.abc_btn_check_material));
  }
}
