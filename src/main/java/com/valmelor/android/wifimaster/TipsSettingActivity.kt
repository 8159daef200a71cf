package com.valmelor.android.wifimaster

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.valmelor.android.base_api_keep.R
import com.valmelor.android.base_api_keep.StringDecoder

class TipsSettingActivity : AppCompatActivity() {
    var animatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tips_setting)
        setupViews()
    }

    private fun setupViews() {
        val fingerImage = findViewById<ImageView>(R.id.dialog_tips_finger)
        startFingerAnimation(fingerImage)

        // Any touch on the layout closes the tips screen
        findViewById<FrameLayout>(R.id.container).setOnTouchListener { _, _ ->
            finish()
            false
        }
    }

    private fun startFingerAnimation(fingerImage: ImageView) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val propertyX = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val propertyY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val animatorX = ObjectAnimator.ofFloat(fingerImage, propertyX, 1f, 1.3f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        val animatorY = ObjectAnimator.ofFloat(fingerImage, propertyY, 1f, 1.3f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        animatorSet = AnimatorSet().apply {
            play(animatorX)?.with(animatorY)
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animatorSet?.cancel()
    }
}
