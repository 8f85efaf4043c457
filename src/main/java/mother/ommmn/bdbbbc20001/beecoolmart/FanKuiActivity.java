/*
 * Feedback screen. Tapping the back icon closes it. Tapping submit shows a thank-you toast and
 * closes the screen if the text box has content, and otherwise prompts for input and stays open.
 * The entered text is not sent or stored anywhere in this code.
 */
package mother.ommmn.bdbbbc20001.beecoolmart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.BaseActivity;

public class FanKuiActivity extends BaseActivity implements View.OnClickListener {
    private ImageView im_black;
    private EditText editText1;
    private TextView tv_tijiao;

    @Override
    public void findView() {
        setContentView(R.layout.fankuiactivity);
        im_black = (ImageView) findViewById(R.id.im_black);
        editText1 = (EditText) findViewById(R.id.editText1);
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
    }

    /**
     * Relies on the views bound in findView, so it must run after it.
     */
    @Override
    public void registeredEvents() {
        im_black.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.im_black) {
            finish();
        }else if (v.getId()==R.id.tv_tijiao) {
            // Only the empty string is refused, so text made only of spaces is accepted as
            // feedback.
            if (editText1.getText().toString()!=null&&!editText1.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "意见已提交,谢谢参与！", Toast.LENGTH_SHORT).show();
                finish();
            }else
            {
                Toast.makeText(getApplicationContext(), "请输入意见", Toast.LENGTH_SHORT).show();
                // Leaves the screen open so the user can type and submit again.
                return;
            }
        }

    }
}
