package com.facebook.ads.b.v;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkActivity;

// Content shown inside an AudienceNetworkActivity.
public interface a_2 {
    void setListener(b_2 listener);

    void a(Bundle bundle);

    void a(Intent intent, Bundle bundle, AudienceNetworkActivity activity);

    void e();

    void j();

    void k();
}
