/*
 * Converts dp to pixels and builds ordered lists of RelativeLayout.LayoutParams that place video
 * windows over a screen of the given pixel width and height. Each layout method first turns a few
 * fixed dp sizes into pixels through dip2px, then derives every window's size and margins from
 * those and the screen size. The floating layout gives a full-screen main window plus three small
 * windows down each side; the grid layouts split the screen into 2×2 or 3×3 cells, leaving a 10dp
 * border and an extra 50dp strip at the bottom. List positions are fixed by the order of the add
 * calls.
 */
package com.example.dpnmt.demo.video.ui.videolayout;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class Utils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Pixels per dp for this device; multiplying by it converts dp to px.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel instead of
        // truncating; e.g. density 2.75 and 10dp give 27.5 + 0.5 = 28.0, so 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 初始化布局参数
     *
     * @param context
     * @param screenWidth  屏幕宽度
     * @param screenHeight 屏幕可用高度
     * @return
     */
    public static ArrayList<RelativeLayout.LayoutParams> initFloatParamList(Context context,
                                                                            int screenWidth, int screenHeight) {
        int px2dp10 = Utils.dip2px(context, 10);//10dp转px
        int px2dp180 = Utils.dip2px(context, 180);//180dp转px
        int px2dp120 = Utils.dip2px(context, 120);//120dp转px
        int px2dp15 = Utils.dip2px(context, 15);//15dp转px
        int px2dp50 = Utils.dip2px(context, 50);//50dp转px

        // Both loops below use this count, so the list always holds 1 + 2 × numRow params.
        int numRow = 3; // 每个方向摆几个
        ArrayList<RelativeLayout.LayoutParams> params = new ArrayList<>();

        // 主窗口参数
        RelativeLayout.LayoutParams paramMain = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 is the main window, filling the whole parent; the small windows follow from
        // index 1.
        params.add(paramMain);

        // 右侧3个
        for (int i = numRow - 1; i >= 0; i--) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(px2dp120, px2dp180);
            // No alignment rule is set, so margins count from the parent's top-left; this puts the
            // window's right edge 15dp in from the right side.
            param.leftMargin = screenWidth - px2dp15 - px2dp120;
            param.topMargin = screenHeight - (px2dp10 * (i + 1) + px2dp50 + px2dp180 * i) - px2dp180;//计算方式::总高 - 头距 - 少量空行 - 窗口自身高*窗口数 = Top

            params.add(param);
        }

        // 左侧上下3个
        for (int i = numRow - 1; i >= 0; i--) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(px2dp120, px2dp180);
            // Same vertical stacking as the right column, so indices 4 to 6 mirror indices 1 to 3
            // at 15dp from the left edge.
            param.leftMargin = px2dp15;
            param.topMargin = screenHeight - (px2dp10 * (i + 1) + px2dp50 + px2dp180 * i) - px2dp180;

            params.add(param);
        }

        return params;
    }

    /**
     * 宫格设置布局
     *
     * @param context
     * @param screenWidth
     * @param screenHeight
     * @return
     */
    public static ArrayList<RelativeLayout.LayoutParams> initGrid4Param(Context context,
                                                                        int screenWidth, int screenHeight) {
        int px2dp10 = Utils.dip2px(context, 10);//10dp转px
        int px2dp50 = Utils.dip2px(context, 50);//50dp转px

        ArrayList<RelativeLayout.LayoutParams> params = new ArrayList<>();

        // 窗口参数
        int width = (int) ((screenWidth - 2 * px2dp10) / 2);// 窗口宽度
        // The 50dp strip plus two 10dp margins are removed before halving; at density 3 with
        // height 1920, (1920 - 60 - 150) / 2 = 855, and 30 + 855 + 855 + 180 = 1920, so the rows
        // meet exactly.
        int height = (int) ((screenHeight - 2 * px2dp10 - px2dp50) / 2);// 窗口高度

        // 左上
        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(width, height);
        // Grid cells are placed with parent-alignment rules, so each margin counts from the edge
        // it is aligned to rather than from the top-left.
        params0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params0.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params0.topMargin = (int) px2dp10;
        params0.leftMargin = (int) px2dp10;

        // 右上
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params1.topMargin = (int) px2dp10;
        params1.rightMargin = (int) px2dp10;

        // 左下
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width, height);
        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Bottom-row cells sit 10dp plus the 50dp strip above the parent's bottom, which is what
        // the height calculation reserved.
        params2.bottomMargin = (int) (px2dp10 + px2dp50);
        params2.leftMargin = (int) px2dp10;

        // 右下
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(width, height);
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params3.bottomMargin = (int) (px2dp10 + px2dp50);
        params3.rightMargin = (int) px2dp10;

        // The add order fixes the indices: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
        params.add(params0);
        params.add(params1);
        params.add(params2);
        params.add(params3);

        return params;
    }

    /**
     * 九宫格布局
     *
     * @param context
     * @param screenWidth
     * @param screenHeight
     * @return
     */
    public static ArrayList<RelativeLayout.LayoutParams> initGrid9Param(Context context,
                                                                        int screenWidth, int screenHeight) {
        int px2dp10 = Utils.dip2px(context, 10);//10dp转px
        int px2dp50 = Utils.dip2px(context, 50);//50dp转px

        ArrayList<RelativeLayout.LayoutParams> params = new ArrayList<>();

        // 窗口参数
        int width = (int) ((screenWidth - 2 * px2dp10) / 3);// 窗口宽度
        // At density 3 with height 1920, height is (1920 - 60 - 150) / 3 = 570, giving rows
        // 30–600, 600–1170 and 1170–1740, which ends 180px (60dp) above the bottom.
        int height = (int) ((screenHeight - 2 * px2dp10 - px2dp50) / 3);// 窗口高度

        // 上左
        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(width, height);
        params0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params0.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params0.topMargin = (int) px2dp10;
        params0.leftMargin = (int) px2dp10;

        // 上中
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
        // The middle column is centred horizontally instead of using a margin, which lines it up
        // between the outer columns when the width divides evenly.
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params1.topMargin = (int) px2dp10;

        // 上右
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width, height);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params2.topMargin = (int) px2dp10;
        params2.rightMargin = (int) px2dp10;

        // 中左
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(width, height);
        params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params3.leftMargin = (int) px2dp10;
        // The middle row is also measured from the top: one cell height plus the 10dp top margin
        // puts it directly under the top row.
        params3.topMargin = (int) (height + px2dp10);

        // 中中
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(width, height);
        // This cell has no vertical rule; RelativeLayout then places it from the top, so its
        // topMargin works like the other middle-row cells.
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The second plus is unary, so this equals height + px2dp10, the same offset as the other
        // middle-row cells.
        params4.topMargin = (int) (height + +px2dp10);

        // 中右
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(width, height);
        params5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params5.topMargin = (int) (height + px2dp10);
        params5.rightMargin = (int) px2dp10;

        // 下左
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(width, height);
        params6.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Bottom-row cells reserve the same 10dp margin plus 50dp strip as in the 2×2 grid.
        params6.bottomMargin = (int) (px2dp10 + px2dp50);
        params6.leftMargin = (int) px2dp10;

        // 下中
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(width, height);
        params7.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params7.bottomMargin = (int) (px2dp10 + px2dp50);

        // 下右
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(width, height);
        params8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params8.bottomMargin = (int) (px2dp10 + px2dp50);
        params8.rightMargin = (int) px2dp10;

        // Indices run row by row, left to right: 0–2 top, 3–5 middle, 6–8 bottom.
        params.add(params0);
        params.add(params1);
        params.add(params2);
        params.add(params3);
        params.add(params4);
        params.add(params5);
        params.add(params6);
        params.add(params7);
        params.add(params8);

        return params;
    }
}
