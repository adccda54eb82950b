/*
 * Draws a semicircular gauge whose filled part grows with progress, on a scale where 1000 is a
 * full half-circle. onMeasure makes the view half as tall as it is wide plus vertical padding, and
 * onSizeChanged sizes both strokes from the width. onDraw paints the track arc and then a gradient
 * arc over it. animateProgress moves progress from 0 to a target over one second.
 */
package com.melbenia.resumecv.Score;

import anim.ValueUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.melbenia.resumecv.R;

public class CustomScoreView extends View {
    public final Paint progressPaint;
    public final Paint trackPaint;
    public final RectF arcBounds;
    /**
     * Fill level on a 0–1000 scale: 0 draws no visible progress arc and 1000 draws the full 180
     * degrees.
     */
    public int progress = 0;
    public float strokeWidth;
    public static final int DEFAULT_VALUE = 0;

    public CustomScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inicializar Paints
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(getResources().getColor(R.color.quaternary_bg));

        // Configurar bounds
        arcBounds = new RectF();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Definir a proporção do CustomView
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 400 with no padding gives a height of 200, enough for the top half
        // of a circle 400 wide.
        int height = width / 2 + getPaddingTop() + getPaddingBottom(); // Metade para um semicírculo

        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Ajustar a espessura proporcional ao tamanho atual
        strokeWidth = w * 0.1f; // 10% da largura
        // Both paints get the same width so the progress arc lies exactly over the track; a width
        // of 400 gives strokes 40 px thick.
        progressPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Configurar os limites do arco
        float diameter = getWidth() - strokeWidth;
        // The stroke is centred on the oval's edge, so the oval is inset by half a stroke on each
        // side to keep the stroke inside the view. With width 400 and stroke 40 the diameter is
        // 360 and the bounds run from 20 to 380 on both axes.
        arcBounds.set(strokeWidth / 2, strokeWidth / 2, diameter + strokeWidth / 2, diameter + strokeWidth / 2);

        // Desenhar semicírculo de fundo
        canvas.drawArc(arcBounds, 180, 180, false, trackPaint);

        // Configurar o Shader para o progresso com gradiente
        progressPaint.setShader(new LinearGradient(
                0, 0, getWidth(), 0, // Linha do gradiente
                new int[]{
                        getResources().getColor(R.color.warning),
                        getResources().getColor(R.color.accent),
                        getResources().getColor(R.color.success),
                },
                new float[]{0.0f, 0.5f, 1.0f}, // Posições do gradiente
                Shader.TileMode.CLAMP
        ));

        // Desenhar o progresso com gradiente
        float sweepAngle = (progress / 1000f) * 180;
        // Start angle 180 is the left end and the sweep runs clockwise over the top, so progress
        // 500 gives 90 degrees and reaches the top centre. The gradient runs left to right across
        // the full width, so the arc's colour follows its horizontal position.
        canvas.drawArc(arcBounds, 180, sweepAngle, false, progressPaint);

    }

    public final void animateProgress(final int targetProgress) {
        // Starts from 0, not from the current progress, so a repeated call replays the fill from
        // empty; the update listener receives each intermediate int.
        ValueAnimator animator = ValueAnimator.ofInt(0, targetProgress);
        animator.setStartDelay(DEFAULT_VALUE);
        animator.setDuration(1000); // Duração de 1 segundo
        animator.setInterpolator(new DecelerateInterpolator());

        // Atualizar o progresso
        animator.addUpdateListener(new ValueUpdateListener(this, 6));

        animator.start();
    }
}
