package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;

/**
 * Asks for the number of rooms and halls of a house. Opens with the ints "room" and "hall" of the
 * caller and returns them under the same names with the result code 10012, which the callers'
 * onActivityResult checks.
 */
public class ActivityAddRoom extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_save)
    FrameLayout btSave;
    @BindView(R.id.ed_room)
    EditText edRoom;
    @BindView(R.id.ed_hall)
    EditText edHall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_room);
        ButterKnife.bind(this);
        title.setText("户型");
        int room = getIntent().getIntExtra("room", 0);
        int hall = getIntent().getIntExtra("hall", 0);
        // A count of 0 leaves the field empty for the user to type.
        if (room > 0) {
            edRoom.setText(String.valueOf(room));
        }
        if (hall > 0) {
            edHall.setText(String.valueOf(hall));
        }
    }

    @OnClick({R.id.back, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_save:
                String room = edRoom.getText().toString().trim();
                String hall = edHall.getText().toString().trim();
                if ("".equals(room)) {
                    edRoom.setError("请输入室的数量");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("room", Integer.parseInt(room));
                intent.putExtra("hall", "".equals(hall) ? 0 : Integer.parseInt(hall));
                setResult(10012, intent);
                finish();
                break;
        }
    }
}
