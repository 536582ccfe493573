/*
 * Draws an isometric picture of a carton stack on a pallet from static data in FragmentInput and
 * FragmentOutput, using the arrangement index chosen in FragmentChoiceList. onDraw first caps the
 * layer count by the pallet weight limit and sorts the chosen arrangement's boxes into
 * back-to-front order. It then draws the pallet and each layer from the bottom up, sending every
 * shape both to the screen canvas and to an offscreen bitmap that is saved as a PNG. DrawPallet
 * and DrawBox share the projection fields originalX/originalY and x1..y6 as scratch, overwrite
 * them on each call, and read the width field set in onDraw. After drawing, onDraw writes the
 * stack size, weight, carton count and utilization into FragmentOutput's text views.
 */
package com.lanravia.maximumcarton;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class CubeView extends View {
    /**
     * Created anew in onDraw. DrawPallet and DrawBox set color and style before each fill and
     * stroke, except the box divider line, which reuses the black stroke left by the face drawn
     * before it.
     */
    Paint paint;
    /**
     * width is the display width in pixels and the scale base for a 480-pixel reference layout:
     * every reference length is multiplied by width/480. height is set to the lowest pallet
     * corner's y.
     */
    float width, height;
    /**
     * Screen position of the projection origin for the shape being drawn, recomputed by DrawPallet
     * and by each DrawBox call.
     */
    float originalX, originalY;
    /**
     * Projected corners of the current prism. The origin, 1, 3 and 5 outline the top face, and 2,
     * 4 and 6 are 1, 3 and 5 dropped by the face height; each drawing call overwrites them.
     */
    float x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6;
    /**
     * Points on the pallet's lower edges, set at the end of DrawPallet.
     */
    float text1x, text1y, text2x, text2y, text3x;
    /**
     * Far extent of the layer footprint, taken in onDraw from the box that sorts last; the
     * mirrored layers reflect box positions within 0..endX and 0..endY.
     */
    int endX,endY;

    public CubeView(Context context) {
        super(context);

    }

    public CubeView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    protected void onDraw(Canvas canvas) {
        // k indexes every per-arrangement array in FragmentInput for this draw.
        int k = FragmentChoiceList.arrangement, i=0,j=0;
        // Drops one layer at a time until layers × cartons × carton weight / 1000 is within
        // weightpl. For example, 8 layers × 10 cartons × 7000 / 1000 = 560 against a limit of 500
        // gives 7 layers and 490. numberLayer follows maxnumberLayer after any cut.
        while(FragmentOutput.numberLayer*FragmentInput.count[k]*FragmentInput.weight/1000.0f>FragmentInput.weightpl)
        {
            FragmentOutput.maxnumberLayer -=1;
            FragmentOutput.numberLayer = FragmentOutput.maxnumberLayer;
        }

        ViewGroup.MarginLayoutParams paramview = (ViewGroup.MarginLayoutParams) FragmentOutput.view.getLayoutParams();
        paramview.width = FragmentInput.screenWidth;
        // Resizes FragmentOutput.view in integer arithmetic from the stack height plus a fixed
        // 2000 allowance, scaled by screen width. With screenWidth 600 and 5 layers of height 200:
        // 900 × 3000 / 4200 = 642 pixels.
        paramview.height = FragmentInput.screenWidth*900/600*(FragmentOutput.maxnumberLayer*FragmentInput.height+2000)/4200;

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        float heightScreen = size.y;

        int bitmapwidth = (int)(width);
        // The offscreen bitmap is screen-wide and 750/800 of the screen height, so a
        // 1920-pixel-tall display gives 1800.
        int bitmapheight=(int)(750.0f*heightScreen/800.0f);

        Bitmap mBitmap = Bitmap.createBitmap(bitmapwidth, bitmapheight, android.graphics.Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // A stroke of 3 reference pixels, e.g. 6.75 on a 1080-wide display.
        paint.setStrokeWidth(3 * width / 480);
        // Everything through the text updates sits inside this block, so an arrangement with no
        // boxes draws nothing, not even the pallet, and leaves the output texts unchanged.
        if(FragmentInput.count[k]>0) {
            for (i=0; i < FragmentInput.count[k]; i++) {
                for (j = i; j < FragmentInput.count[k]; j++) {
                    // Exchange sort that moves the three parallel arrays together, ordering by X+Y
                    // with ties broken by smaller X first. DrawBox places a box lower on screen as
                    // X+Y grows, so earlier boxes lie behind later ones and are painted over by
                    // them. The sort works in place on FragmentInput's arrays, whose order
                    // DrawLayerClock and DrawLayerCounterClock rely on.
                    if (FragmentInput.boxPositionX[k][i] + FragmentInput.boxPositionY[k][i] > FragmentInput.boxPositionX[k][j] + FragmentInput.boxPositionY[k][j]) {
                        int l = FragmentInput.boxPositionX[k][i];
                        int m = FragmentInput.boxPositionY[k][i];
                        int n = FragmentInput.sideType[k][i];
                        FragmentInput.boxPositionX[k][i] = FragmentInput.boxPositionX[k][j];
                        FragmentInput.boxPositionY[k][i] = FragmentInput.boxPositionY[k][j];
                        FragmentInput.sideType[k][i] = FragmentInput.sideType[k][j];
                        FragmentInput.boxPositionX[k][j] = l;
                        FragmentInput.boxPositionY[k][j] = m;
                        FragmentInput.sideType[k][j] = n;
                    } else if (FragmentInput.boxPositionX[k][i] + FragmentInput.boxPositionY[k][i] == FragmentInput.boxPositionX[k][j] + FragmentInput.boxPositionY[k][j]) {
                        if (FragmentInput.boxPositionX[k][i] > FragmentInput.boxPositionX[k][j]) {
                            int l = FragmentInput.boxPositionX[k][i];
                            int m = FragmentInput.boxPositionY[k][i];
                            int n = FragmentInput.sideType[k][i];
                            FragmentInput.boxPositionX[k][i] = FragmentInput.boxPositionX[k][j];
                            FragmentInput.boxPositionY[k][i] = FragmentInput.boxPositionY[k][j];
                            FragmentInput.sideType[k][i] = FragmentInput.sideType[k][j];
                            FragmentInput.boxPositionX[k][j] = l;
                            FragmentInput.boxPositionY[k][j] = m;
                            FragmentInput.sideType[k][j] = n;
                        }
                    }
                }
            }
            // Kich thuoc khu vuc xep hang:
            endX = FragmentInput.boxPositionX[k][FragmentInput.count[k]-1];
            endY = FragmentInput.boxPositionY[k][FragmentInput.count[k]-1];
            // sideType 1 lays the carton's width along X and its length along Y, matching DrawBox;
            // other values swap them. A last box at (800, 600) of type 1 with width 400 and length
            // 300 gives endX 1200 and endY 900.
            if(FragmentInput.sideType[k][FragmentInput.count[k]-1]==1)
            {
                endX += FragmentInput.width;
                endY += FragmentInput.length;
            }
            else
            {
                endX += FragmentInput.length;
                endY += FragmentInput.width;
            }
        // The pallet is drawn first so boxes are painted over it, and each call is repeated on
        // mCanvas so the saved bitmap matches the screen.
        DrawPallet(canvas);
        DrawPallet(mCanvas);
        // Layer indices count down the screen. Layer maxnumberLayer−1 sits directly on the pallet
        // top, because the pallet's originalY is one layer step below it, and drawing toward index
        // 0 paints each layer before the one above.
        if(FragmentOutput.maxnumberLayer >0) {
            DrawLayerClock(canvas, k, FragmentOutput.maxnumberLayer-1);
            DrawLayerClock(mCanvas, k, FragmentOutput.maxnumberLayer-1);
        }

            // For layer t counted from the bottom, even t reuses the stored pattern. Odd t from 3
            // up uses a mirrored copy: turned 180 degrees when arrangeType is 1, flipped along X
            // otherwise. When numberLayer is below maxnumberLayer the top slots stay empty, so the
            // picture keeps its height.
            for(int t = 2; t <=FragmentOutput.numberLayer;t++)
            {
                if(t%2==0) {
                    DrawLayerClock(canvas, k, FragmentOutput.maxnumberLayer-t);
                    DrawLayerClock(mCanvas, k, FragmentOutput.maxnumberLayer-t);
                }
                if(t%2==1) {
                    if(FragmentInput.arrangeType[k]==1) {
                        DrawLayerCounterClock(canvas, k, FragmentOutput.maxnumberLayer-t);
                        DrawLayerCounterClock(mCanvas, k, FragmentOutput.maxnumberLayer-t);
                    }
                    else {
                        DrawLayerCounterClock90(canvas, k,FragmentOutput.maxnumberLayer-t);
                        DrawLayerCounterClock90(mCanvas, k, FragmentOutput.maxnumberLayer-t);

                    }
                }

            }

        // save
            try {
                // Rewrites the same file on every draw; PNG is lossless, so compress ignores the
                // quality argument.
                String mPath = Environment.getExternalStorageDirectory() + "/maxCarton.png";

                // save bitmap to external storage
                FileOutputStream out = new FileOutputStream(mPath);
                try {
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                    out.flush();
                } finally {
                    out.close();
                }

            } catch (IOException e) {
                // A failure to open or write the file is only printed, and the text updates below
                // still run.
                e.printStackTrace();
            }
        //  Cap nhat thong tin
            FragmentOutput.lengthNumber.setText(String.valueOf(endX));
            FragmentOutput.widthNumber.setText(String.valueOf(endY));
            FragmentOutput.heightNumber.setText(String.valueOf(FragmentOutput.numberLayer*FragmentInput.height));
            float weightall = FragmentOutput.numberLayer*FragmentInput.count[k]*FragmentInput.weight/1000.0f;
            // "#.#" keeps at most one decimal and drops a trailing zero, so 60.0 shows as "60".
            DecimalFormat df = new DecimalFormat("#.#");
            String dx = df.format(weightall);
            FragmentOutput.weightNumber.setText(dx);

            FragmentOutput.cartonNumber.setText(String.valueOf(FragmentInput.count[k]));
            FragmentOutput.ultilizationNumber.setText(String.valueOf(FragmentInput.percent[k]) + "%");

    }


    }

    /**
     * Flips the layer along X within 0..endX and keeps Y: new X = endX − X − the box's X extent,
     * so endX 1000, X 200 and extent 400 give 400. It works on local copies, leaving
     * FragmentInput's arrays untouched, and re-sorts them by X+Y without a tie rule, since the
     * flip breaks the back-to-front order.
     */
    void DrawLayerCounterClock90(Canvas mCanvas, int k, int layer)
    {
        int i,j,l90,m90,n90;
        int[] boxPositionX90 = new int[FragmentInput.count[k]];
        int[] boxPositionY90 = new int[FragmentInput.count[k]];
        int[] sideType90 = new int[FragmentInput.count[k]];
        for (i = 0; i <FragmentInput.count[k] ; i++) {
            if (FragmentInput.sideType[k][i] == 1) {
                boxPositionX90[i] = endX - FragmentInput.boxPositionX[k][i] - FragmentInput.width;
            }
            else {
                boxPositionX90[i] = endX - FragmentInput.boxPositionX[k][i] - FragmentInput.length;
            }
            boxPositionY90[i] = FragmentInput.boxPositionY[k][i];
            sideType90[i] = FragmentInput.sideType[k][i];
        }
        for (j = 0; j < FragmentInput.count[k]; j++) {
            for (i = j; i < FragmentInput.count[k]; i++) {
                if (boxPositionX90[j] + boxPositionY90[j] > boxPositionX90[i] + boxPositionY90[i]) {
                    l90 = boxPositionX90[j];
                    m90 = boxPositionY90[j];
                    n90 = sideType90[j];
                    boxPositionX90[j] = boxPositionX90[i];
                    boxPositionY90[j] = boxPositionY90[i];
                    sideType90[j] = sideType90[i];
                    boxPositionX90[i] = l90;
                    boxPositionY90[i] = m90;
                    sideType90[i] = n90;
                }
            }
        }
        for (i = 0; i < FragmentInput.count[k]; i++) {

            DrawBox(mCanvas, boxPositionX90[i], boxPositionY90[i], sideType90[i], layer);
        }
    }
    /**
     * Reflects each box through the footprint centre on both axes, a 180-degree turn: type 1 at X
     * 0 with width 300 and endX 1200 lands at X 900. The sorted list is walked backwards because
     * the reflection sends the original front boxes to the back, so they must be drawn first.
     */
    void DrawLayerCounterClock(Canvas mCanvas, int k, int layer)
    {
        for (int i = FragmentInput.count[k] - 1; i >= 0; i--) {
            if (FragmentInput.sideType[k][i] == 1) {
                DrawBox(mCanvas, endX-FragmentInput.boxPositionX[k][i] - FragmentInput.width, endY - FragmentInput.boxPositionY[k][i] - FragmentInput.length, FragmentInput.sideType[k][i], layer);
            }
            else {
                DrawBox(mCanvas, endX-FragmentInput.boxPositionX[k][i] - FragmentInput.length, endY-FragmentInput.boxPositionY[k][i] - FragmentInput.width, FragmentInput.sideType[k][i], layer);
            }
        }
    }
    /**
     * Draws the boxes at their stored positions, in the back-to-front order left by onDraw's sort.
     */
    void DrawLayerClock(Canvas mCanvas, int k, int layer)
    {
        for (int i = 0; i < FragmentInput.count[k]; i++) {
            DrawBox(mCanvas, FragmentInput.boxPositionX[k][i], FragmentInput.boxPositionY[k][i], FragmentInput.sideType[k][i], layer);
        }
    }

    void DrawPallet(Canvas mCanvas) {
        int length, width1;
        float drawnHeight;
        // Each layer is drawnHeight/4 reference pixels tall. The pallet top is pushed down by
        // maxnumberLayer of those, so the whole stack fits above it.
        drawnHeight = FragmentInput.height*3/4;
        // The footprint is fixed per pallettype: 1 is 1100 square, 0 is 1200×1000, 2 is 1165
        // square, anything else 1200×800. The non-square ones shift the origin left by 23 or 35
        // reference pixels.
        if (FragmentInput.pallettype == 1) {
            length = 1100;
            width1 = 1100;
            originalX = (width / 2);
            originalY = 10+(FragmentOutput.maxnumberLayer*drawnHeight/4) * width / 480;
        } else if (FragmentInput.pallettype == 0) {
            length = 1200;
            width1 = 1000;
            originalX = (width / 2 - 23 * width / 480);
            originalY = 10+(FragmentOutput.maxnumberLayer*drawnHeight/4) * width / 480;
        } else if (FragmentInput.pallettype == 2) {
            length = 1165;
            width1 = 1165;
            originalX = (width / 2);
            originalY = 10+(FragmentOutput.maxnumberLayer*drawnHeight/4) * width / 480;
        } else {
            length = 1200;
            width1 = 800;
            originalX = (width / 2 - 35 * width / 480);
            originalY = 10+(FragmentOutput.maxnumberLayer*drawnHeight/4) * width / 480;
        }

        // Length runs down-right and width down-left at 30 degrees, both divided by 4.3 to fit the
        // reference width. A 1100 side gives about 221.5 across and 127.9 down. The pallet's
        // thickness is a fixed 50 units, also divided by 4.3.
        x1 = (float) Math.cos(Math.PI / 6) * length / 4.3f;
        y1 = (float) Math.sin(Math.PI / 6) * length / 4.3f;
        x2 = x1;
        y2 = y1 + 50 / 4.3f;
        x5 = (float) -Math.cos(Math.PI / 6) * width1 / 4.3f;
        y5 = (float) Math.sin(Math.PI / 6) * width1 / 4.3f;
        x6 = x5;
        y6 = y5 + 50 / 4.3f;
        x3 = x1 + x5;
        y3 = y1 + y5;
        x4 = x3;
        y4 = y3 + 50 / 4.3f;
        // Scales reference pixels to the display, so on a 1080-wide screen 221.5 becomes about
        // 498.
        x1 = x1 * width / 480;
        y1 = y1 * width / 480;
        x2 = x2 * width / 480;
        y2 = y2 * width / 480;
        x5 = x5 * width / 480;
        y5 = y5 * width / 480;
        x6 = x6 * width / 480;
        y6 = y6 * width / 480;
        x3 = x3 * width / 480;
        y3 = y3 * width / 480;
        x4 = x4 * width / 480;
        y4 = y4 * width / 480;

        // Translates the corners to the origin, the top face's corner highest on screen.
        x1 = originalX + x1;
        x2 = originalX + x2;
        x3 = originalX + x3;
        x4 = originalX + x4;
        x5 = originalX + x5;
        x6 = originalX + x6;
        y1 = originalY + y1;
        y2 = originalY + y2;
        y3 = originalY + y3;
        y4 = originalY + y4;
        y5 = originalY + y5;
        y6 = originalY + y6;

        // Vẽ đáy pallet
        height=y4;
        // The top face is origin, 1, 3, 5. Each face is filled, then stroked with the same path in
        // black for its outline.
        Path pathbase = new Path();
        pathbase.moveTo(originalX, originalY);
        pathbase.lineTo(x1, y1);
        pathbase.lineTo(x3, y3);
        pathbase.lineTo(x5, y5);
        pathbase.close();
        paint.setColor(Color.rgb(255, 178, 102));
        paint.setStyle(Paint.Style.FILL);
        mCanvas.drawPath(pathbase, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        mCanvas.drawPath(pathbase, paint);

        // vẽ mặt sau pallet

        Path pathside = new Path();
        pathside.moveTo(x1, y1);
        pathside.lineTo(x2, y2);
        pathside.lineTo(x4, y4);
        pathside.lineTo(x3, y3);
        pathside.close();
        paint.setColor(Color.rgb(255, 178, 102));
        paint.setStyle(Paint.Style.FILL);
        mCanvas.drawPath(pathside, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        mCanvas.drawPath(pathside, paint);

        {
            // vẽ mặt trước pallet
            Path p = new Path();
            p.moveTo(x3, y3);
            p.lineTo(x4, y4);
            p.lineTo(x6, y6);
            p.lineTo(x5, y5);
            p.close();
            paint.setColor(Color.rgb(255, 178, 102));
            paint.setStyle(Paint.Style.FILL);
            mCanvas.drawPath(p, paint);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            mCanvas.drawPath(p, paint);

            // tinh toa do text tren
            text1x = (x4 + x6) / 2;
            text1y = (y4 + y6) / 2;
            text2x = (x2 + x4) / 2;
            text2y = (y4 + y6) / 2;
            text3x = x3;
        }
    }

    /**
     * Draws one carton as a prism at footprint position (positionXO, positionYO) in the given
     * layer, using the same 30-degree projection as DrawPallet. Its face height is drawnHeight/4
     * without the 4.3 divisor, equal to the layer step.
     */
    void DrawBox(Canvas mCanvas, int positionXO, int positionYO, int type, int layer) {

            float width1, length;
            float positionX,positionY;
            if (type == 1) {
                width1 = FragmentInput.width;
                length = FragmentInput.length;
            } else {
                width1 = FragmentInput.length;
                length = FragmentInput.width;
            }

            float drawnHeight;

            drawnHeight = FragmentInput.height*3/4;

            // Adds the arrangement's centring offset, read from FragmentChoiceList.arrangement
            // rather than from a parameter, then projects it: screen x grows with X−Y and y with
            // X+Y. With xt 400 and yt 200 that is about 40.3 across and 69.8 down.
            int xt= positionXO+FragmentInput.centerX[FragmentChoiceList.arrangement];
            int yt= positionYO +FragmentInput.centerY[FragmentChoiceList.arrangement];
            positionX = (float) Math.cos(Math.PI/6)*xt/4.3f - (float) Math.cos(Math.PI/6)*yt/4.3f;
            positionY = (float) Math.sin(Math.PI/6)*xt/4.3f + (float) Math.sin(Math.PI/6)*yt/4.3f;

            // Uses the same horizontal origins per pallet type as DrawPallet, so boxes line up
            // with the pallet drawing.
            if (FragmentInput.pallettype == 1) {
                originalX = width / 2;
                // The layer offset equals the box face height drawnHeight/4, so each layer's top
                // face lines up with the bottom edges of the layer drawn above it.
                originalY = 10 + layer * drawnHeight/4*width/480;
            } else if (FragmentInput.pallettype == 0) {

                originalX = width / 2 - 23 * width / 480;
                originalY = 10 + layer * drawnHeight/4 * width /480;
            } else if (FragmentInput.pallettype == 2) {

                originalX = width / 2;
                originalY = 10 + layer * drawnHeight/4 * width / 480;
            } else {

                originalX = width / 2 - 35 * width / 480;
                originalY = 10 + layer * drawnHeight/4 * width / 480;
            }

            x1 = (float) Math.cos(Math.PI / 6) * width1 / 4.3f;
            y1 = (float) Math.sin(Math.PI / 6) * width1 / 4.3f;

            x2 = x1;
            y2 = y1 + drawnHeight / 4;
            x5 = (float) -Math.cos(Math.PI / 6) * length / 4.3f;
            y5 = (float) Math.sin(Math.PI / 6) * length / 4.3f;

            x6 = x5;
            y6 = y5 + drawnHeight / 4;

            x3 = x1 + x5;
            y3 = y1 + y5;
            x4 = x3;
            y4 = y3 + drawnHeight / 4;

            x1 = x1 * width / 480;
            y1 = y1 * width / 480;
            x2 = x2 * width / 480;
            y2 = y2 * width / 480;
            x5 = x5 * width / 480;
            y5 = y5 * width / 480;
            x6 = x6 * width / 480;
            y6 = y6 * width / 480;
            x3 = x3 * width / 480;
            y3 = y3 * width / 480;
            x4 = x4 * width / 480;
            y4 = y4 * width / 480;

            // The box's projected position is scaled and added only after the corner offsets are
            // scaled, moving the origin to the box's own top corner.
            originalX = originalX + positionX * width / 480;
            originalY = originalY + positionY * width / 480;

            x1 = originalX + x1;
            x2 = originalX + x2;
            x3 = originalX + x3;
            x4 = originalX + x4;
            x5 = originalX + x5;
            x6 = originalX + x6;
            y1 = originalY + y1;
            y2 = originalY + y2;
            y3 = originalY + y3;
            y4 = originalY + y4;
            y5 = originalY + y5;
            y6 = originalY + y6;
            // Vẽ đáy hộp:

                Path pathbase = new Path();
                pathbase.moveTo(originalX, originalY);
                pathbase.lineTo(x1, y1);
                pathbase.lineTo(x3, y3);
                pathbase.lineTo(x5, y5);
                pathbase.close();
                paint.setColor(Color.DKGRAY);
                paint.setStyle(Paint.Style.FILL);
                mCanvas.drawPath(pathbase, paint);
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.STROKE);
                mCanvas.drawPath(pathbase, paint);


            // vẽ mặt sau của hộp
                Path p1 = new Path();
                p1.moveTo(x1, y1);
                p1.lineTo(x2, y2);
                p1.lineTo(x4, y4);
                p1.lineTo(x3, y3);
                p1.close();
            // Side colors swap with type, so the two orientations differ by which side face is
            // red.
            if (type == 1) {
                paint.setColor(Color.RED);
            } else {
                paint.setColor(Color.BLUE);
            }
                paint.setStyle(Paint.Style.FILL);
                mCanvas.drawPath(p1, paint);
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.STROKE);
                mCanvas.drawPath(p1, paint);

            // vẽ mặt trước của hộp
                Path p2 = new Path();
                p2.moveTo(x3, y3);
                p2.lineTo(x4, y4);
                p2.lineTo(x6, y6);
                p2.lineTo(x5, y5);
                p2.close();
            if (type == 1) {
                paint.setColor(Color.BLUE);
            } else {
                paint.setColor(Color.RED);
            }
                paint.setStyle(Paint.Style.FILL);
                mCanvas.drawPath(p2, paint);
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.STROKE);
                mCanvas.drawPath(p2, paint);

            // Vẽ đường kẻ dọc hoặc ngang
            {
                // The line joins the midpoints of two opposite top-face edges and is pulled in at
                // each end by an amount proportional to width1. For type 1 it runs parallel to the
                // length edges, otherwise parallel to the width1 edges, and it is drawn with the
                // black stroke left by the last face.
                float insetX = (float) Math.cos(Math.PI / 6) * width1 / 16 * width / 480;
                float insetY = (float) Math.sin(Math.PI / 6) * width1 / 16 * width / 480;
                if (type == 1) {
                    mCanvas.drawLine((originalX + x1) / 2 - insetX, (originalY + y1) / 2 + insetY, (x3 + x5) / 2 + insetX, (y3 + y5) / 2 - insetY, paint);
                } else {
                    mCanvas.drawLine((originalX + x5) / 2 + insetX, (originalY + y5) / 2 + insetY, (x1 + x3) / 2 - insetX, (y1 + y3) / 2 - insetY, paint);
                }
            }

    }
}
