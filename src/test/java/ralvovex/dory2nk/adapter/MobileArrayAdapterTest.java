/*
 * Checks that MobileArrayAdapter builds one row per label, with the label text and the logo image
 * taken from the two arrays at the same index. Under Robolectric a plain activity supplies the
 * context, and each row is built directly through getView, without laying out the list.
 */
package ralvovex.dory2nk.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralvovex.dory2nk.freetarot.R;

@RunWith(RobolectricTestRunner.class)
public class MobileArrayAdapterTest {

	@Test
	public void listShowsEachLabelWithItsImage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String[] labels = { "Tarot", "Hexagram", "Dreams" };
		int[] images = { R.drawable.c0, R.drawable.hx1, R.drawable.ic_launcher };
		ListView list = new ListView(activity);
		list.setAdapter(new MobileArrayAdapter(activity, labels, images));
		for (int i = 0; i < labels.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(labels[i], ((TextView) row.findViewById(R.id.label)).getText().toString());
			ImageView logo = (ImageView) row.findViewById(R.id.logo);
			// Robolectric's drawable shadow keeps the resource id the drawable was loaded from,
			// which is how the shown image is matched to its array entry.
			assertEquals(images[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
		}
	}
}
