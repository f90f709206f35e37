/*
 * Plays short effect sounds through a SoundPool and one looping background track at a time through
 * a MediaPlayer, and a single flag, mBgmPlay, turns both on or off. The constructor loads every
 * Effect resource and stores each sample id at that effect's index. playSound records the request
 * in mReserve, releases any current player and calls playProc, which builds a new looping player
 * only when sound is enabled and the request is not None. soundStop and restartSound pause and
 * resume that player, and releaseSound and releaseAll free it.
 */
package factory.bluesky.simplerogue;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

/**
 * サウンドマネージャクラス
 *
 */
public class SoundManager {

    // 効果音種別
    public enum  Effect{
         /**
          * index is the slot in mEffects, which is sized by the number of constants, so each index
          * must be distinct and run from 0 to the constant count minus one; a new effect takes the
          * next free number.
          */
         Hit(        0, R.raw.hit)
        ,Item(       1, R.raw.item)
        ,Money(      2, R.raw.money)
        ,Trap(       3, R.raw.trap)
        ,Heal(       4, R.raw.heal)
        ,Buff(       5, R.raw.buff)
        ,Stairway(   6, R.raw.stairway)
        ,Book(       7, R.raw.book)
        ,Explode(    8, R.raw.explode)
        ,Encount(    9, R.raw.encount)
        ,Drilling(  10, R.raw.drilling)
        ,Levelup(   11, R.raw.levelup)
        ,Return(    12, R.raw.returnwing)
        ,Gameover(  13, R.raw.gameover)
        ,Collection(14, R.raw.collection)
        ,Kabedon(   15, R.raw.hit2)
        ,Escape(    16, R.raw.escape)
        ,Shop(      17, R.raw.shop)
        ,ShieldBreak(18, R.raw.shieldbreak)
        ,Equip(     19, R.raw.equip)
        ,Dispose(   20, R.raw.dispose)
        ,Remove(    21, R.raw.remove)
        ,Paralyze(  22, R.raw.paralyze)
        ,Avoid(     23, R.raw.avoid)
        ;

        public final int index;
        public final int rawId;
        Effect(int n, int v){
            this.index = n;
            this.rawId = v;
        }
    }

    // 同時発生数
    public final int EFFECT_MAX = 3;
    // 効果音用
    private SoundPool mSoundPool;
    private int[] mEffects;
    // 読み込み完了
    private boolean mLoaded = false;

    // BGM種別
    public enum Sound{
         BaseCamp
        ,Adventurer
        ,Adventurer2
        ,EventBattle
        ,Congratulation
        ,None
    }

    // ＢＧＭ用
    private MediaPlayer mMediaPlayer = null;
    // 予約状態
    private Sound mReserve = Sound.None;
    // ＢＧＭ再生許可
    private boolean mBgmPlay = true;

    // リソース読込用コンテキスト
    private Context con;

    /**
     *　コンストラクタ
     */
    public SoundManager(MainActivity con) {
        // The application context is kept instead of the activity, so the pool and the players do
        // not hold the activity alive.
        this.con = con.getApplicationContext();

        // SoundPoolによる効果音準備
        if (Build.VERSION.SDK_INT >= 21 ) {
            // APILevelが21以上の場合はこっち
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    // USAGE_GAME
                    .setUsage(AudioAttributes.USAGE_GAME)
                    // CONTENT_TYPE_SPEECH
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            mSoundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(EFFECT_MAX)
                    .build();
            // 格納配列生成
            mEffects = new int[Effect.values().length];
            // 読込完了
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Any completion callback, for any sample and any status, sets the flag, so
                    // playEffect starts accepting calls as soon as the first sample finishes
                    // loading.
                    mLoaded = true;
                }
            });

        }else{
            // APILevelが21未満の場合はこっち
            mSoundPool = new SoundPool (EFFECT_MAX, AudioManager.STREAM_MUSIC, 0);
            // 格納配列生成
            mEffects = new int[Effect.values().length];
            mLoaded = true;
        }

        // サウンドファイル読込
        for( Effect effect : Effect.values() ){
            // load returns the sample id at once while decoding goes on in the background; the id
            // is stored under the effect's index for playEffect.
            mEffects[effect.index] = mSoundPool.load(this.con, effect.rawId , 1);
        }
    }

    /**
     *　サウンド有効判定
     */
    public boolean getSoundEnable(){
        // This flag gates background music and effects alike.
        return mBgmPlay;
    }

    /**
     *　有効変更
     */
    public void changeEnable(boolean bEnable){
        mBgmPlay = bEnable;

        // 有効ならベースキャンプからスタート
        if( mBgmPlay == true ){
            // Enabling always starts BaseCamp, whatever was requested before; disabling only
            // pauses, so the player and its position are kept.
            playSound(SoundManager.Sound.BaseCamp);
        }
        else{
            // 停止
            soundStop();
        }
    }

    /**
     *　リソース解放
     */
    public void releaseAll(){
        if (mSoundPool != null){
            mSoundPool.release();
        }
        releaseSound();
    }

    /**
     *　効果再生
     */
    public void playEffect(Effect eff){
        // 読み込み完了時のみ
        if( mLoaded ){
            // サウンド再生がON時のみ
            if( mBgmPlay == true ){
                // Left and right volume are 1.0 and priority is 0; loop 0 plays the effect once,
                // and rate 1 plays it at normal speed.
                mSoundPool.play(mEffects[eff.index],
                    1.0f,
                    1.0f,
                    0,
                    0,
                    1f);
            }
        }
        else{
            GameMaster.DebugErrLogPrint("SoundManager", "ロードがまだ");
        }
    }

    /**
     *　サウンド再生
     */
    public void playSound(Sound sound){
        // The request is stored even when sound is disabled; in that case the old player is still
        // released and playProc creates no new one.
        mReserve = sound;
        if (mMediaPlayer != null){
            releaseSound();
        }
        playProc();
    }

    /**
     *　サウンド停止
     */
    public void soundStop(){
        if(mMediaPlayer != null){
            if (mMediaPlayer.isPlaying()) {
                // Pausing instead of stopping lets restartSound resume the same track from where
                // it stopped.
                mMediaPlayer.pause();
            }
        }
    }

    /**
     *　サウンド再開
     */
    public void restartSound(){
        if(mMediaPlayer != null){
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
            }
        }
    }

    /**
     *　サウンド解放
     */
    public void releaseSound(){
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // reset then release frees the native player; setting the field to null makes later
            // calls skip this block and lets playProc build a new player.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     *　再生処理
     */
    private void playProc(){
        // サウンド再生がON時のみ
        if( mBgmPlay == true ){
            int ResId = 0;

            // なしの場合は再生しない
            if( mReserve == Sound.None ){
                // None creates no player, so playSound(None) works as a plain stop and release.
                return;
            }
            // サウンドの有効判断
            try {
                switch(mReserve){
                    case BaseCamp       :   ResId = R.raw.basecamp;
                                            break;
                    case Adventurer     :   ResId = R.raw.adventure;
                                            break;
                    case Adventurer2    :   ResId = R.raw.adventure2;
                                            break;
                    case EventBattle    :   ResId = R.raw.eventbattle;
                                            break;
                    case Congratulation :   ResId = R.raw.congratulations;
                                            break;
                    default             :   break;
                }
                mMediaPlayer = MediaPlayer.create(con, ResId);
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    public void onCompletion(MediaPlayer mp){
                        releaseSound();
                    }
                });

                // ループ再生
                mMediaPlayer.setLooping(true);
                // 再生開始
                mMediaPlayer.start();
            } catch (IllegalArgumentException e) {
                // Errors from creating or starting the player are printed and otherwise ignored,
                // so the game goes on without music.
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
