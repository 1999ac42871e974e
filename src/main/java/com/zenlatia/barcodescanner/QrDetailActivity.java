/*
 * Shows one saved scan. onCreate reads a serialized QrModel from the launching intent and passes
 * it to setValues. setValues fills in the relative time, runs the content through
 * ResultHandlerFactory to get HTML display text and extra views, redraws the content as a QR
 * bitmap, and can copy it to the clipboard. The qr field is the state these steps share. setValues
 * uses the views and the SessionManager that onCreate creates first, so it must not run before
 * them.
 */
package com.zenlatia.barcodescanner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenlatia.barcodescanner.common.SessionManager;
import com.zenlatia.barcodescanner.common.TimeStamp;
import com.zenlatia.barcodescanner.model.QrModel;
import com.elrarix.DecodedBarcodeResult;
import com.elrarix.ResultHandlerFactory;

public class QrDetailActivity extends AppCompatActivity {

    public static final String QR_EXTRA = "qrmodel";
    ImageView ivQrImage;
    /**
     * Handler built from the content in setValues; it supplies the display HTML and the extra
     * views that are added to llextra.
     */
    DecodedBarcodeResult finalResult;
    /**
     * Holds the bitmap last drawn by generateQRCode_general.
     */
    Bitmap bitmap;
    QrModel qr = new QrModel();
    TextView tvContent,tvDate;
    LinearLayout llextra;
    SessionManager session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("QR Code Scanner");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ivQrImage = findViewById(R.id.qrImage);
        tvContent = findViewById(R.id.fragment_detail_tvContent);
        tvDate = findViewById(R.id.fragment_detail_tvTime);
        llextra = findViewById(R.id.activity_detail_ll);
        session=new SessionManager(this);
        // Without intent extras, qr stays an empty QrModel and setValues is skipped, so the layout
        // keeps its default text.
        if(getIntent().getExtras()!=null){
            qr= (QrModel) getIntent().getExtras().getSerializable(QR_EXTRA);
            setValues();
        }



    }

    public void setValues(){
        tvDate.setText(TimeStamp.getTimeAgo(qr.getQrDate(),this));
        // Only the text is kept in history, so the Result is rebuilt with no raw bytes, points or
        // format and a timestamp of 0.
        Result result=new Result(qr.getQrContent(),null,null,null,0);
        finalResult = ResultHandlerFactory.makeResultHandler(this, result);
        tvContent.setText(Html.fromHtml(finalResult.getDisplaycontent()));
        // A failed encode is only logged, so the extras and clipboard steps below still run and
        // the image stays empty.
        try {
            generateQRCode_general(qr.getQrContent(),ivQrImage);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Each extra view is appended to llextra in list order, so a second call to setValues
        // would add them again after the first set.
        for(int i=0;i<finalResult.getExtras().size();i++){
            llextra.addView(finalResult.getExtras().get(i));
        }
        // getBooleanUserDetailsByKey reads false for an absent key, so the copy happens only after
        // the preference has been stored as true.
        if(session.getBooleanUserDetailsByKey(SessionManager.KEY_COPYTOCLIPBOARD)){
            CopyToClipBoard(qr.getQrContent());
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            // The toolbar's up arrow acts as back, and super still runs afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    private void generateQRCode_general(String data, ImageView ivQrImage) throws WriterException {
        Writer writer = new QRCodeWriter();
        // Bitmap side in pixels, read from a dimension resource. The matrix is requested at the
        // same size so that each matrix cell maps to one pixel.
        int size = getResources().getDimensionPixelSize(R.dimen.twohundred);

        BitMatrix bm = writer.encode(data, BarcodeFormat.QR_CODE, size, size);
        Bitmap ImageBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        // Copies the matrix one pixel at a time, true cells black and false cells white, which
        // takes size×size setPixel calls in all.
        for (int i = 0; i < size; i++) {//width
            for (int j = 0; j < size; j++) {//height
                ImageBitmap.setPixel(i, j, bm.get(i, j) ? Color.BLACK : Color.WHITE);
            }
        }

        if (ImageBitmap != null) {
            bitmap = ImageBitmap;
            ivQrImage.setImageBitmap(ImageBitmap);
        } else {
            Toast.makeText(this,
                    R.string.cantdisplyqrimage,
                    Toast.LENGTH_SHORT).show();
        }
    }
    public void CopyToClipBoard(String content){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // A plain-text clip labelled "QRCode" replaces the current primary clip.
        ClipData clip = ClipData.newPlainText("QRCode", content);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, getString(R.string.copiedtoclipboard), Toast.LENGTH_SHORT).show();
    }
}
