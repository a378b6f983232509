package ralvovex.dory2nk.freetarot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import ralvovex.dory2nk.adapter.SaoAdapter;

/**
 * Grid of the twelve signs; tapping one opens its yearly horoscope.
 */
public class YearActivity extends Activity implements AdapterView.OnItemClickListener {

	private GridView gridview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lovescope_activity);
		gridview = (GridView) findViewById(R.id.grid_LoveScope);
		gridview.setAdapter(new SaoAdapter(this));
		gridview.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent(YearActivity.this, ShowSaoActivity.class);
		// ShowSaoActivity adds one to the zero-based position to get the sign number.
		intent.putExtra("pos", position);
		startActivity(intent);
	}
}
