/*
 * Shows a push notification's title and alert text in a single text view; the view starts with a
 * fixed label and is overwritten only when the launching intent carries extras.
 */
package com.lorravex.anxinb.jp;

import android.os.Bundle;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_jp)
public class JpTestActivity extends MyActivity {
	
	@FieldBinding(id =R.id.jp_message,label="极光消息")
	private TextView messageView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messageView.setText("极光消息");
		// A missing title or alert key yields null from getString, which is shown as the text
		// null.
		if(getIntent()!=null && getIntent().getExtras()!=null){
			Bundle bundle = getIntent().getExtras();
			String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
			String content = bundle.getString("cn.jpush.android.ALERT");
			messageView.setText("Title : " + title + "  Content : " + content);
		}
	}
}
