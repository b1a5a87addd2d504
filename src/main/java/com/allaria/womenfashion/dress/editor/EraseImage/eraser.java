/*
 * Lets the user erase parts of a bitmap by dragging a finger, with undo, redo, an adjustable brush
 * width and an adjustable touch offset, then hands the result back through a static callback. The
 * source bitmap is scaled down to fit the view. Two copies are kept: a baseline (lastEditedBitmap)
 * and the displayed bitmap (bitmapMaster). Each finished stroke is stored as a Path with its
 * stroke width, so the display can be rebuilt from the baseline on undo or redo. Touch events flow
 * from OnTouchListner through moveTopoint, lineTopoint and drawOnTouchMove, which clear pixels
 * with a transparent SRC paint. On done, the erased areas are scaled back onto the full-size
 * original before the callback runs.
 */
package com.allaria.womenfashion.dress.editor.EraseImage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.allaria.womenfashion.dress.editor.Activities.FashionActivityEditor;
import com.allaria.womenfashion.dress.editor.EraseImage.EraserUtills.BrushImageView;
import com.allaria.womenfashion.dress.editor.EraseImage.EraserUtills.EditorTouchImageView;
import com.allaria.womenfashion.dress.editor.EraseImage.EraserUtills.FragmentCallBack;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.Utilities.TinyDB;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class eraser extends Fragment {
    /**
     * brushSizes and paths are parallel lists: entry i of brushSizes is the stroke width, in
     * bitmap pixels, of path i. The redo pair keeps the same pairing, and every add or remove
     * below touches both lists of a pair together.
     */
    private Vector<Integer> brushSizes, redoBrushSizes;
    private ArrayList<Path> paths, redoPaths;
    /**
     * lastEditedBitmap is the baseline that strokes are replayed onto, and bitmapMaster is the
     * bitmap shown and drawn on through canvasMaster. mergeBitmap receives a capture of the image
     * container when saving.
     */
    private Bitmap lastEditedBitmap, bitmapMaster, mergeBitmap;
    /**
     * Full-size source bitmap; at save time the erased areas are mapped back onto it.
     */
    private Bitmap originalBitmap;
    private Bitmap userEraserdBitmap;

    private Bitmap resizedBitmap;

    /**
     * The stroke in progress, in bitmap coordinates; it is replaced by a fresh Path once
     * committed.
     */
    private Path drawingPath;

    private Canvas canvasMaster;

    private MediaScannerConnection msConn;

    /**
     * brushSize is in screen pixels. updatedBrushSize is that width divided by the zoom at the
     * start of a stroke.
     */
    private float brushSize;
    private float currentx, currenty;
    private int updatedBrushSize;

    /**
     * offset is how many screen pixels above the finger the erase point sits. initialDrawingCount
     * counts move events of the current stroke, up to initialDrawingCountLimit. undoLimit caps how
     * many strokes are kept for undo.
     */
    private int initialDrawingCount, offset, undoLimit, initialDrawingCountLimit;

    private Point mainViewSize;
    /**
     * isTouchOnBitmap records whether any point of the current stroke landed inside the bitmap;
     * only such strokes are stored. isImageResized tells makeHighResolutionOutput whether the
     * displayed bitmap is a scaled copy.
     */
    private boolean isTouchOnBitmap, isImageResized, isMultipleTouchErasing;

    /**
     * Static, so it is shared by every instance of the fragment. When it is null, saving sends
     * nothing.
     */
    private static FragmentCallBack fragmentCallback;

    private ImageView ivUndo;
    private ImageView ivRedo;
    private ImageView ivDone;
    private LinearLayout llTopBar;
    private RelativeLayout rlImageViewContainer;
    private ImageView backBtn;
    private ImageView dressImageView;
    private BrushImageView brushImageView;

    /**
     * MODE is 0 when idle, 1 while a one-finger erase is in progress, and 2 after a multi-finger
     * gesture was passed to the image view.
     */
    private int MODE, FEATURE_CODE;

    Uri  image_Uri;
    private SeekBar sbOffset, sbWidth;


    public TinyDB tinydb;
    public boolean isUserCheckedEraserGuide;


    private static final int ERASE_BACKGROUND = 11;



    private EditorTouchImageView editorTouchImageView;

    private int imageViewWidth, imageViewHeight;

    /**
     * Used when Android re-creates the fragment, as after a rotation. Without a bitmap the
     * fragment shows the loading failure and closes.
     */
    public eraser() {
        this(null, 0);
    }

    /**
     * Sets the defaults: 20 moves before a second finger keeps erasing, a 250 px offset, 30
     * undoable strokes and a 70 px brush. No drawing objects are built here; onCreateView does
     * that once the views exist.
     */
    public eraser(Bitmap bmap,int feature_code){
        this.initialDrawingCountLimit = 20;
        this.offset = 250;
        this.undoLimit = 30;
        this.brushSize = 70;

        this.paths = new ArrayList<>();
        this.redoPaths = new ArrayList<>();
        this.brushSizes = new Vector<>();
        this.redoBrushSizes = new Vector<>();

        this.FEATURE_CODE = feature_code;
        this.MODE = 0;
        originalBitmap =bmap;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        super.onCreateView(inflater, container, savedInstanceState);
        final  View v = inflater.inflate(R.layout.eraser_fragment, null);
        backBtn  = v.findViewById(R.id.back);

         tinydb = new TinyDB(getActivity());

        this.drawingPath = new Path();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        this.mainViewSize = new Point();
        display.getSize(this.mainViewSize);
        this.editorTouchImageView = v.findViewById(R.id.drawingImageView);

        this.dressImageView = v.findViewById(R.id.image_view_dress);
        this.brushImageView = v.findViewById(R.id.brushContainingView);
        this.llTopBar = v.findViewById(R.id.ll_top_bar);
        this.rlImageViewContainer = v.findViewById(R.id.rl_image_view_container);
        this.ivUndo = v.findViewById(R.id.iv_undo);
        this.ivRedo = v.findViewById(R.id.iv_redo);
        this.ivDone = v.findViewById(R.id.iv_done);
        this.sbOffset = v.findViewById(R.id.sb_offset);
        this.sbWidth = v.findViewById(R.id.sb_width);

        // Gives the image container the screen height minus the top bar height. That height, with
        // the screen width, becomes the box the image is fitted into.
        this.rlImageViewContainer.getLayoutParams().height =
                this.mainViewSize.y - this.llTopBar.getLayoutParams().height;

        this.imageViewWidth = this.mainViewSize.x;
        this.imageViewHeight = rlImageViewContainer.getLayoutParams().height;

        ivUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                undo();
            }
        });
        ivRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redo();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    saveImage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        this.editorTouchImageView.setOnTouchListener(new OnTouchListner());
        this.sbWidth.setMax(150);
        // The width bar runs from 0 to 150 and maps to a brush of progress + 20, so 20 to 170 px.
        // The default of 70 sets the progress to 50.
        this.sbWidth.setProgress((int)(brushSize-20));
        this.sbWidth.setOnSeekBarChangeListener(new OnWidthSeekbarChangeListner());

        this.sbOffset.setMax(350);
        // The offset bar runs from 0 to 350 pixels and starts at 250.
        this.sbOffset.setProgress(offset);
        this.sbOffset.setOnSeekBarChangeListener(new OnOffsetSeekbarChangeListner());

        // For any feature code other than 1, the dress bitmap held statically by the editor
        // activity is shown at 70% opacity. saveImage raises it to full opacity before capturing.
        if(FEATURE_CODE != 1) {
            Bitmap dressBitmap = FashionActivityEditor.dressBitmap;
            this.dressImageView.setImageBitmap(dressBitmap);
            this.dressImageView.setAlpha(0.70f);

        }
        try {
            setBitMap();

            // mainViewSize.x*2/2 is integer math equal to the screen width, so the brush indicator
            // starts at the right edge, halfway down.
            updateBrush(mainViewSize.x*2/2, mainViewSize.y/2);
            this.ivUndo.setEnabled(false);
            ivUndo.setAlpha(0.5f);
            this.ivRedo.setEnabled(false);
            ivRedo.setAlpha(0.5f);
        } catch (IllegalStateException e) {
            Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            onBackPressed();
        } catch (OutOfMemoryError | Exception e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            onBackPressed();
        }



        return v;
    }
    /**
     * Empties all four history lists and greys out both buttons; setBitMap calls it whenever the
     * bitmaps are rebuilt.
     */
    public void resetPathArrays() {

        this.ivUndo.setEnabled(false);
        ivUndo.setAlpha(0.5f);
        this.ivRedo.setEnabled(false);
        ivRedo.setAlpha(0.5f);

        this.paths.clear();
        this.brushSizes.clear();
        this.redoPaths.clear();
        this.redoBrushSizes.clear();
    }

    /**
     * Called when a new stroke starts, so redo is only offered right after an undo.
     */
    public void resetRedoPathArrays() {

        this.ivRedo.setEnabled(false);
        ivRedo.setAlpha(0.5f);
        this.redoPaths.clear();
        this.redoBrushSizes.clear();
    }

    /**
     * Moves the newest stroke and its width onto the redo lists, then rebuilds the display from
     * the baseline. Undo is greyed out when that was the last stroke. With no strokes it does
     * nothing.
     */
    public void undo() {
        int sizePaths = this.paths.size();
        if (sizePaths != 0) {
            if (sizePaths == 1) {
                this.ivUndo.setEnabled(false);
                ivUndo.setAlpha(0.5f);
            }

            this.redoPaths.add(this.paths.remove(sizePaths - 1));
            this.redoBrushSizes.add(this.brushSizes.remove(sizePaths - 1));

            if (!this.ivRedo.isEnabled()) {
                this.ivRedo.setEnabled(true);
                ivRedo.setAlpha(1.0f);
            }

            UpdateCanvas();
        }
    }
    /**
     * Mirror of undo: pops the newest redo entry back onto paths, then rebuilds the display so
     * that stroke is erased again.
     */
    public void redo() {
        int sizeRePaths = this.redoPaths.size();
        if (sizeRePaths != 0) {
            if (sizeRePaths == 1) {
                this.ivRedo.setEnabled(false);
                ivRedo.setAlpha(0.5f);
            }

            this.paths.add(this.redoPaths.remove(sizeRePaths - 1));
            this.brushSizes.add(this.redoBrushSizes.remove(sizeRePaths - 1));

            if (!this.ivUndo.isEnabled()) {
                this.ivUndo.setEnabled(true);
                ivUndo.setAlpha(1.0f);
            }

            UpdateCanvas();
        }

    }

    /**
     * Rebuilds both working bitmaps from originalBitmap and clears the stroke history. It must run
     * after imageViewWidth and imageViewHeight are set, since resizeBitmapByCanvas reads them.
     */
    public void setBitMap () {

        isImageResized = false;

        if (resizedBitmap != null) {
            resizedBitmap.recycle();
            resizedBitmap = null;
        }

        if (bitmapMaster != null) {
            bitmapMaster.recycle();
            bitmapMaster = null;
        }

        canvasMaster = null;
        resizedBitmap = resizeBitmapByCanvas();

        try {
            // This mutable ARGB_8888 copy is the baseline; undo redraws it and replays the
            // remaining strokes on top.
            lastEditedBitmap = this.resizedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            onBackPressed();
        }

        // bitmapMaster is a separate bitmap, so strokes drawn during a move never change the
        // baseline.
        bitmapMaster = Bitmap.createBitmap(lastEditedBitmap.getWidth(), lastEditedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvasMaster = new Canvas(bitmapMaster);

        canvasMaster.drawBitmap(lastEditedBitmap, 0, 0, null);
        editorTouchImageView.setImageBitmap(bitmapMaster);

        resetPathArrays();
        editorTouchImageView.setPan(false);
        brushImageView.invalidate();

    }

    /**
     * Fits a landscape image to the view width, and any other image, square included, to the view
     * height, keeping the aspect ratio. If the fitted size exceeds the image in either dimension,
     * the original is returned unscaled and isImageResized stays false. Example: 2000 by 1000 with
     * a 1080 px wide view gives 1080 by 540 at scale 0.54.
     */
    public Bitmap resizeBitmapByCanvas() {

        float imgWidth = originalBitmap.getWidth();
        float imgHeight = originalBitmap.getHeight();

        float cWidth;
        float cHeight;

        if (imgWidth>imgHeight) {

            cWidth = this.imageViewWidth;
            cHeight = this.imageViewWidth * imgHeight / imgWidth;

        } else {

            cHeight = this.imageViewHeight;
            cWidth = this.imageViewHeight * imgWidth / imgHeight;
        }

        if (cWidth > imgWidth || cHeight > imgHeight) {
            return originalBitmap;
        }

        Bitmap scaledBitmap = Bitmap.createBitmap((int)cWidth, (int)cHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(scaledBitmap);
        float scalex = (float)cWidth/imgWidth;
        Matrix trasformations = new Matrix();
        float min = 0f;
        // The same factor scales both axes, so middleY is half the vertical gap left by the scaled
        // image. For a 1000 px high image at 0.54 in a 540 px canvas, the gap is 0.
        float middleY = (cHeight-imgHeight*scalex)/2;

        trasformations.postTranslate(min, middleY);
        // preScale after postTranslate puts the scale first, so the image is scaled and then
        // shifted down by middleY.
        trasformations.preScale(scalex, scalex);

        Paint paint = new Paint();
        // Filtering smooths the downscaled pixels.
        paint.setFilterBitmap(true);

        canvas.drawBitmap(originalBitmap, trasformations, paint);

        isImageResized = true;

        return scaledBitmap;
    }

    /**
     * Starts a stroke at the mapped touch point. Example: a touch at (540, 900) with offset 250,
     * translation (0, 100) and zoom 2 becomes the bitmap point (270, 275).
     */
    private void moveTopoint(float startx, float starty) {

        float cZoom = getImageViewZoom();
        float newY = starty - offset;

        // A new stroke discards the redo history.
        if (redoPaths.size() > 0) {
            resetRedoPathArrays();
        }

        PointF trans = getImageViewTranslation();

        // map the touch point into bitmap coordinates, truncated to whole pixels
        float newX = (int)((startx-trans.x) / cZoom);
        newY = (int)((newY-trans.y) / cZoom);


        drawingPath.moveTo(newX, newY);
        // The width is fixed for the whole stroke, in bitmap pixels, so the brush covers the same
        // screen width at any zoom: 70 px at zoom 2 becomes 35.
        updatedBrushSize = (int)(brushSize/cZoom);
    }

    private void lineTopoint(Bitmap tBitmap,float startx, float starty) {

        // Once 20 move events have been seen, isMultipleTouchErasing is set, and a second finger
        // no longer switches to pan and zoom.
        if (initialDrawingCount < initialDrawingCountLimit) {
            initialDrawingCount++;

            if (initialDrawingCount == initialDrawingCountLimit) {
                isMultipleTouchErasing = true;
            }

        }

        float cZoom = getImageViewZoom();
        float newY = starty - offset;
        PointF trans = getImageViewTranslation();
        float newX = (int)((startx-trans.x) / cZoom);
        newY = (int)((newY-trans.y) / cZoom);

        // The bounds are exclusive, so points on row 0 or column 0 do not count as on the bitmap.
        // Once set, the flag stays true until the next down event.
        if (!isTouchOnBitmap) {

            if (newX > 0 && newX< (tBitmap.getWidth()) && newY >0 && newY < (tBitmap.getHeight())) {
                isTouchOnBitmap = true;
            }

        }

        drawingPath.lineTo(newX, newY);
    }

    /**
     * Commits the finished stroke. At the limit of 30, the oldest stroke is first drawn into the
     * baseline for good and then dropped from both lists, so it can no longer be undone.
     */
    private void addDrawingPathToArrayList() {

        if (paths.size() >= undoLimit) {
            UpdateLastEiditedBitmapForUndoLimit();
            paths.remove(0);
            brushSizes.remove(0);
        }

        // An empty list means undo was greyed out, so it is enabled again for this first stroke.
        if (paths.size() == 0) {
            this.ivUndo.setEnabled(true);
            ivUndo.setAlpha(1.0f);

            this.ivRedo.setEnabled(false);
            ivRedo.setAlpha(0.5f);
        }

        brushSizes.add(updatedBrushSize);
        paths.add(drawingPath);
        // The stored Path object is kept as it is; the next stroke gets a new object so it does
        // not extend the stored one.
        drawingPath = new Path();

    }

    /**
     * Redraws the whole current path onto bitmapMaster on every move. SRC with a transparent color
     * writes alpha 0, so drawing an already erased segment again changes nothing.
     */
    private void drawOnTouchMove() {

        Paint drawPaint = new Paint();
        drawPaint.setStrokeWidth(updatedBrushSize);
        drawPaint.setColor(Color.TRANSPARENT);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        canvasMaster.drawPath(drawingPath, drawPaint);
        editorTouchImageView.invalidate();
    }

    /**
     * Routes touches. A second finger early in a stroke hands the gesture to the image view for
     * pan and zoom. One finger, or a stroke already past 20 moves, erases.
     */
    private class OnTouchListner implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent ev) {

            MotionEvent motionEvent = ev;
            int action = motionEvent.getAction();

            if (motionEvent.getPointerCount() != 1 && !isMultipleTouchErasing) {

                // Part of the stroke was already erased on bitmapMaster. Rebuilding from the
                // stored paths removes that partial stroke before the zoom gesture takes over.
                if(initialDrawingCount>0) {
                    UpdateCanvas();
                    drawingPath.reset();
                    initialDrawingCount = 0;
                }

                editorTouchImageView.onTouchEvent(motionEvent);
                MODE = 2;

            } else {

                if (action == MotionEvent.ACTION_DOWN) {
                    isTouchOnBitmap = false;
                    // The down event also goes to the image view, so it has the starting point if
                    // a second finger arrives.
                    editorTouchImageView.onTouchEvent(motionEvent);

                    MODE = 1;
                    initialDrawingCount = 0;
                    isMultipleTouchErasing = false;

                    moveTopoint(motionEvent.getX(), motionEvent.getY());
                    updateBrush(motionEvent.getX(), motionEvent.getY());

                } else if (action == MotionEvent.ACTION_MOVE) {

                    if (MODE == 1) {

                        currentx = motionEvent.getX();
                        currenty = motionEvent.getY();

                        updateBrush(currentx, currenty);
                        lineTopoint(bitmapMaster, currentx, currenty);

                        drawOnTouchMove();
                    }

            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                // Strokes that never landed inside the bitmap are dropped, so they leave no entry
                // in the undo history.
                if (MODE==1 && isTouchOnBitmap) {
                    addDrawingPathToArrayList();
                }

                isMultipleTouchErasing=false;
                initialDrawingCount = 0;
                MODE = 0;
            }
        }

        // Any up event ends the mode, in the multi-finger branch as well.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            MODE=0;
        }

        return true;

    }

    }

    /**
     * Draws the oldest stored stroke into lastEditedBitmap at its own width. The caller must do
     * this before removing index 0 from both lists.
     */
    public void UpdateLastEiditedBitmapForUndoLimit(){

        Canvas canvas = new Canvas(lastEditedBitmap);
        int tPaintSize = brushSizes.get(0);

        Paint paint2 = new Paint();
        paint2.setColor(Color.TRANSPARENT);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint2.setStrokeWidth(tPaintSize);

        canvas.drawPath(paths.get(0), paint2);

    }

    /**
     * Clears bitmapMaster, draws the baseline, then replays each stored stroke in order at its own
     * width. Any error, including OutOfMemoryError, shows a toast and closes the fragment.
     */
    public void UpdateCanvas() {

        try {
            canvasMaster.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvasMaster.drawBitmap(lastEditedBitmap, 0, 0, null);

            for (int i = 0; i< paths.size(); i++) {
                int tPaintSize = brushSizes.get(i);

                Paint drawPaint = new Paint();
                drawPaint.setColor(Color.TRANSPARENT);
                drawPaint.setStyle(Paint.Style.STROKE);
                drawPaint.setAntiAlias(true);
                drawPaint.setStrokeJoin(Paint.Join.ROUND);
                drawPaint.setStrokeCap(Paint.Cap.ROUND);
                drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                drawPaint.setStrokeWidth(tPaintSize);

                canvasMaster.drawPath(paths.get(i), drawPaint);
            }

            editorTouchImageView.invalidate();

        } catch (OutOfMemoryError | Exception e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            onBackPressed();
        }

    }

    private class OnOffsetSeekbarChangeListner implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Stores the new offset and moves the indicator at once, without waiting for a touch.
            offset = progress;
            updateBrushOffset();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }

    private class OnWidthSeekbarChangeListner implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // A progress of 0 still gives a 20 px brush; the new width applies from the next
            // stroke, since the stroke width is taken in moveTopoint.
            brushSize = progress + 20;
            updateBrushWidth();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }

    public void updateBrushWidth() {
        // The indicator width is half the brush size, so 70 gives 35.
        brushImageView.width = (brushSize/2);
        brushImageView.invalidate();
    }

    public void updateBrushOffset() {

        // Shifts the indicator by the change in offset alone: going from 250 to 300 moves it 50
        // px.
        float dOffset = offset-brushImageView.offset;
        brushImageView.centery = brushImageView.centery+dOffset;
        brushImageView.offset = offset;
        brushImageView.invalidate();
    }

    /**
     * Stores the touch position as the indicator center, together with the current offset and
     * width.
     */
    public void updateBrush(float x,float y) {

        brushImageView.offset = offset;
        brushImageView.centerx = x;
        brushImageView.centery = y;
        brushImageView.width = (brushSize/2);
        brushImageView.invalidate();

    }

    public float getImageViewZoom() {
        return this.editorTouchImageView.getCurrentZoom();
    }

    public PointF getImageViewTranslation() {
        return this.editorTouchImageView.getTransForm();
    }




    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onSaveInstanceState(Bundle arg0) {
        super.onSaveInstanceState(arg0);
    }

    /**
     * Builds the full-resolution result, hides the brush indicator, captures the container after
     * 150 ms, sends the result after 300 ms, and requests the back-stack pop right away.
     */
    private void saveImage() throws IOException {

        dressImageView.setAlpha(1f);
        makeHighResolutionOutput();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        userEraserdBitmap.setHasAlpha(true);
        userEraserdBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);


        rlImageViewContainer.setBackgroundResource(0);
        this.brushImageView.setVisibility(View.GONE);
        System.gc();



        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main thread 150 ms later, after the brush indicator is hidden and the
        // container background removed.
        handler.postDelayed(() -> {
            rlImageViewContainer.setDrawingCacheEnabled(true);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[32 * 1024];
            mergeBitmap = Bitmap.createBitmap(rlImageViewContainer.getDrawingCache());
            rlImageViewContainer.setDrawingCacheEnabled(false);
        },150);




        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            // Both branches pass userEraserdBitmap as both arguments.
            if (fragmentCallback != null) {
                System.out.println("Call back");

                if (FEATURE_CODE == 1) {
                    fragmentCallback.onDataSent(userEraserdBitmap,userEraserdBitmap);
                }else {
                    fragmentCallback.onDataSent(userEraserdBitmap,userEraserdBitmap);
                }
            }
        },300);
        onBackPressed();
    }

    /**
     * When the display bitmap was not scaled, it already has the original size and is copied as
     * is. Otherwise, a mask built at full size carries the erased areas over onto originalBitmap.
     */
    private void makeHighResolutionOutput() {

        if (!isImageResized) {

            userEraserdBitmap = null;
            userEraserdBitmap = bitmapMaster.copy(bitmapMaster.getConfig(), true);

        } else {

            // The mask starts opaque white. DST_OUT with the stretched bitmapMaster leaves the
            // mask alpha at 255 minus the master alpha, so erased pixels become opaque and kept
            // pixels transparent.
            Bitmap tMask = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
            Canvas tempCanvas = new Canvas(tMask);
            Paint paint = new Paint();

            paint.setColor(Color.argb(255, 255, 255, 255));
            Rect rectSrc = new Rect(0, 0, bitmapMaster.getWidth(), bitmapMaster.getHeight());
            Rect rectDest = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());

            tempCanvas.drawRect(rectDest, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            tempCanvas.drawBitmap(bitmapMaster, rectSrc, rectDest, paint);

            userEraserdBitmap = null;
            userEraserdBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
            Canvas hResolCanvas = new Canvas(userEraserdBitmap);
            hResolCanvas.drawBitmap(originalBitmap, 0, 0, null);

            paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // DST_OUT with the mask keeps the original alpha times the master alpha divided by
            // 255. The erasing follows the scaled bitmap, while the colors keep full resolution;
            // with a 1080 px master over a 2000 px original, each master pixel covers about 1.85
            // pixels.
            hResolCanvas.drawBitmap(tMask, 0, 0, paint);

            if ((tMask != null)  && (!tMask.isRecycled())) {
                tMask.recycle();
            }
        }
    }


    /**
     * Stored statically. It must be set before the user taps done, or the result is not delivered.
     */
    public static void setFragmentCallback(FragmentCallBack dataCallback1) {
        fragmentCallback = dataCallback1;
    }
    /**
     * Pops the hosting activity's back stack; used by back, by done and on load failure.
     */
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
