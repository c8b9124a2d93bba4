/*
 * Stand-in for DKVideoPlayer's global player settings (com.dueeeke.videoplayer), a library not served here:
 * which factory makes the decoder of every VideoView.
 */
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;

public class VideoViewConfig {
    public final PlayerFactory mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        mPlayerFactory = builder.mPlayerFactory != null ? builder.mPlayerFactory : IjkPlayerFactory.create();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private PlayerFactory mPlayerFactory;

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
