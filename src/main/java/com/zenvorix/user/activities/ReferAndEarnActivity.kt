/*
 * Shows the refer-and-earn screen, where six share targets each have an icon and a label wired to
 * one handler. Each handler shows that target's progress bar, hides its icon and hands both views
 * to shareLink, which asks Utils to share a referral dynamic link for the signed-in user. The
 * completion callback reverses the swap, so the icon stays hidden until Utils calls back. Views
 * are looked up again by id in each handler rather than kept in fields.
 */
package com.zenvorix.user.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.zenvorix.user.R
import com.zenvorix.user.common.QuicksandRegularTextView
import com.zenvorix.user.common.SingletonUserInfo
import com.zenvorix.user.utils.Utils

class ReferAndEarnActivity : RazrActivity() {

    // sets up refer and earn page
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before any findViewById call below, or each lookup returns null
        // and the listener setup fails.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_refer_and_earn)

        // The view is found as QuicksandRegularTextView but only its TextView text is set.
        val txtToolbarTitle: TextView = findViewById<QuicksandRegularTextView>(R.id.txt_toolbar_title)
        txtToolbarTitle.text = getString(R.string.str_invite_friend_toolbar_title)

        val imgBack: ImageView = findViewById(R.id.iv_back_arrow)
        imgBack.setOnClickListener { onBackPressed() }

        // Icon and label of each target share one handler, so tapping either starts the same
        // share.
        val ivWhatsapp: ImageView = findViewById(R.id.iv_whatsapp)
        ivWhatsapp.setOnClickListener { shareWithWhatsapp() }

        val tvWhatsapp: QuicksandRegularTextView = findViewById(R.id.tv_whatsapp)
        tvWhatsapp.setOnClickListener { shareWithWhatsapp() }

        val ivFacebook: ImageView = findViewById(R.id.iv_facebook)
        ivFacebook.setOnClickListener { shareWithFacebook() }

        val tvFacebook: QuicksandRegularTextView = findViewById(R.id.tv_facebook)
        tvFacebook.setOnClickListener { shareWithFacebook() }

        val ivSms: ImageView = findViewById(R.id.iv_sms)
        ivSms.setOnClickListener { shareWithSms() }

        val tvSms: QuicksandRegularTextView = findViewById(R.id.tv_sms)
        tvSms.setOnClickListener { shareWithSms() }

        val ivCopyLink = findViewById<ImageView>(R.id.iv_copy_link)
        ivCopyLink.setOnClickListener { copyLink() }

        val tvCopyLink: QuicksandRegularTextView = findViewById(R.id.tv_copy_link)
        tvCopyLink.setOnClickListener { copyLink() }

        val ivEmail = findViewById<ImageView>(R.id.iv_email)
        ivEmail.setOnClickListener { shareWithEmail() }

        val tvEmail = findViewById<QuicksandRegularTextView>(R.id.tv_email)
        tvEmail.setOnClickListener { shareWithEmail() }

        val ivTwitter: ImageView = findViewById(R.id.iv_twitter)
        ivTwitter.setOnClickListener { shareWithTwitter() }

        val tvTwitter: QuicksandRegularTextView = findViewById(R.id.tv_twitter)
        tvTwitter.setOnClickListener { shareWithTwitter() }
    }

    // when user selected option to share referral link over twitter
    private fun shareWithTwitter() {
        // INVISIBLE keeps the icon's layout space, so the spinner can show without the row
        // shifting.
        val progressBar: ProgressBar = findViewById(R.id.pb_twitter)
        progressBar.visibility = View.VISIBLE
        val ivTwitter: ImageView = findViewById(R.id.iv_twitter)
        ivTwitter.visibility = View.INVISIBLE
        shareLink(progressBar, ivTwitter)
    }

    // when user selected option to share referral link over sms
    private fun shareWithSms() {
        val progressBar: ProgressBar = findViewById(R.id.pb_sms)
        progressBar.visibility = View.VISIBLE
        val ivSms: ImageView = findViewById(R.id.iv_sms)
        ivSms.visibility = View.INVISIBLE
        shareLink(progressBar, ivSms)
    }

    // when user selected option to share referral link over whatsapp
    private fun shareWithWhatsapp() {
        val progressBar: ProgressBar = findViewById(R.id.pb_whatsapp)
        progressBar.visibility = View.VISIBLE
        val ivWhatsapp: ImageView = findViewById(R.id.iv_whatsapp)
        ivWhatsapp.visibility = View.INVISIBLE
        shareLink(progressBar, ivWhatsapp)
    }

    // when user selected option to share referral link over facebook
    private fun shareWithFacebook() {
        val progressBar: ProgressBar = findViewById(R.id.pb_facebook)
        progressBar.visibility = View.VISIBLE
        val ivFacebook: ImageView = findViewById(R.id.iv_facebook)
        ivFacebook.visibility = View.INVISIBLE
        shareLink(progressBar, ivFacebook)
    }

    // when user selected option to share referral link over email
    private fun shareWithEmail() {
        val progressBar: ProgressBar = findViewById(R.id.pb_email)
        progressBar.visibility = View.VISIBLE
        val ivEmail: ImageView = findViewById(R.id.iv_email)
        ivEmail.visibility = View.INVISIBLE
        shareLink(progressBar, ivEmail)
    }

    // when user selected option to copy referral link
    private fun copyLink() {
        val progressBar: ProgressBar = findViewById(R.id.pb_copy_link)
        progressBar.visibility = View.VISIBLE
        val ivCopyLink: ImageView = findViewById(R.id.iv_copy_link)
        ivCopyLink.visibility = View.INVISIBLE
        shareLink(progressBar, ivCopyLink)
    }

    // Shares the referral dynamic link; the spinner ends when the link is answered
    private fun shareLink(progressBar: ProgressBar, icon: ImageView) {
        // The user id is read at tap time from the singleton; the fixed id string and the
        // "referral" type go to Utils unchanged.
        Utils.shareLongDynamicLink(this, "referral", SingletonUserInfo.getInstance().userDetails._id, "5d3ee748929d960e7d388ee2") {
            // Runs when Utils finishes the link, hiding the spinner and showing the icon again so
            // the target can be tapped once more.
            progressBar.visibility = View.GONE
            icon.visibility = View.VISIBLE
        }
    }
}
