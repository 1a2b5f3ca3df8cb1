/*
 * Wraps a single object in the field value and exposes methods that each cast it to one expected
 * type, so which methods work depends on what the constructor stored. With a Bundle it reads
 * notification data: getString falls back from "gcm.n." keys to "gcm.notification." keys, and the
 * typed getters, light settings, vibrate timings and localized strings all build on it. With a
 * MutableOptionsBundle, initConfig fills in preview defaults that getConfig, getProvider and
 * createRecord then expose. With a CodedOutputStream the write methods emit protobuf fields, and
 * other constructors hold a ViewModelStore, InputContentInfo, SecretBytes or Provider. Calling a
 * method that expects a different type throws ClassCastException.
 */
package app.notification;

import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.inputmethod.InputContentInfo;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Arrays;
import java.util.MissingFormatArgumentException;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.internal.TargetConfig;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Provider;

/**
 * Apart from the value field, no state is shared, so instances for different roles never interfere
 * with each other.
 */
public class NotificationParams
        implements ViewModelStoreOwner, ReadableConfig, Factory {

    // 内部保存不同类型的对象，用于同时实现多个接口
    public Object value;

    // 构造方法重载，根据类型编号初始化内部对象
    public NotificationParams(int type) {
        // Case 7 builds and fills a fresh preview config, 8 and 9 store a quirk lookup and a new
        // ViewModelStore, and every other number stores the ExtraCroppingQuirk lookup.
        switch (type) {
            case 7:
                // 创建 ConfigStore 实例并完成预览配置
                initConfig(MutableOptionsBundle.create());
                break;
            case 8:
                this.value =
                        androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(LargeJpegImageQuirk.class);
                break;
            case 9:
                // 创建 model.ModelStore 实例
                this.value = new ViewModelStore();
                break;
            default:
                this.value = androidx.camera.camera2.compat.quirk.DeviceQuirks.INSTANCE.get(ExtraCroppingQuirk.class);
                break;
        }
    }

    public NotificationParams(Object value) {
        this.value = value;
    }

    /**
     * Copying means later changes to the caller's bundle mappings do not show up in reads here,
     * and a null bundle fails at once rather than on the first read.
     */
    public NotificationParams(Bundle data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        value = new Bundle(data);
    }

    public NotificationParams(Context context, GestureDetector.OnGestureListener listener) {
        this.value = new androidx.core.view.GestureDetectorCompat(context, listener);
    }

    public NotificationParams(MutableOptionsBundle config) {
        initConfig(config);
    }

    public NotificationParams() {}

    /**
     * Stores the bundle first so the later inserts go into it, then rejects a conflicting target
     * class and adds whatever preview defaults are absent.
     */
    private void initConfig(MutableOptionsBundle config) {
        this.value = config;
        Config.Option targetClassKey = TargetConfig.OPTION_TARGET_CLASS;
        Class targetClass = null;
        try {
            // retrieveOption throws IllegalArgumentException for an absent option, so the catch
            // leaves targetClass null and that case passes the check below.
            targetClass = (Class) config.retrieveOption(targetClassKey);
        } catch (IllegalArgumentException e) {
            // 找不到则为null
        }
        // For example, a bundle already targeting ImageCapture.class throws here, while
        // Preview.class or no entry at all continues.
        if (targetClass != null && !targetClass.equals(Preview.class)) {
            throw new IllegalArgumentException(
                    "Invalid target class configuration for " + this + ": " + targetClass);
        }
        // Capture type and target class are inserted unconditionally, replacing any earlier
        // values.
        UseCaseConfigFactory.CaptureType mode = UseCaseConfigFactory.CaptureType.PREVIEW;
        ((MutableOptionsBundle)this.value).insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, mode);
        ((MutableOptionsBundle)this.value).insertOption(TargetConfig.OPTION_TARGET_CLASS, Preview.class);
        Config.Option targetNameKey = TargetConfig.OPTION_TARGET_NAME;
        // 这里我们先尝试获取配置中的目标名称，若null则设置为一个随机字符串
        Object id = null;
        try {
            id = ((MutableOptionsBundle)this.value).retrieveOption(targetNameKey);
        } catch (IllegalArgumentException e) {
            // 找不到则为null
        }
        if (id == null) {
            // The result looks like "androidx.camera.core.Preview-" followed by a random UUID, so
            // two configs built without a name get different names.
            String generated = Preview.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((MutableOptionsBundle)this.value).insertOption(
                    TargetConfig.OPTION_TARGET_NAME, generated);
        }
        // 未设置（-1）时写入默认值 2
        Object mirrorMode = -1;
        try {
            mirrorMode = config.retrieveOption(ImageOutputConfig.OPTION_MIRROR_MODE);
        } catch (IllegalArgumentException e) {
            // 找不到则保持 -1
        }
        // An explicitly stored -1 is treated the same as a missing entry and replaced with 2.
        if ((Integer) mirrorMode == -1) {
            config.insertOption(ImageOutputConfig.OPTION_MIRROR_MODE, 2);
        }
    }

    /**
     * Both flag readers ignore value and read fields of the passed object, which must be a
     * flags.FlagHolder or the cast throws.
     */
    public int getIntValue(Object options) {
        return ((flags.FlagHolder) options).value;
    }

    public boolean getBooleanValue(Object options) {
        return ((flags.FlagHolder) options).flag;
    }

    @Override
    public Object get() {
        // value must be a Provider whose get() yields a Context; a null package name is turned
        // into an exception rather than returned.
        String packageName = ((Context) ((Provider) value).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        } else {
            return packageName;
        }
    }

    public void onEvent(int event) {
        // 没有具体逻辑，空实现
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return (ViewModelStore) value;
    }

    public boolean getBoolean(String key) {
        String val = getString(key);
        // Accepts "1" or any casing of "true"; a missing key gives parseBoolean(null), which is
        // false, and "yes" is also false.
        return "1".equals(val) || Boolean.parseBoolean(val);
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        // A missing or empty value returns null without logging; an unparseable one such as "12a"
        // logs using the key without its "gcm.n." prefix and also returns null.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into an int");
            }
        }
        return null;
    }

    public JSONArray getJsonArray(String key) {
        String value = getString(key);
        // Malformed JSON is logged and reported as null, the same result as an absent key, so
        // callers cannot tell the two apart.
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripPrefix(key) + ": " + value + ", falling back to default");
            }
        }
        return null;
    }

    /**
     * Yields a three-element array of color, then the integers at indexes 1 and 2; for example
     * ["#FF0000", 100, 200] gives {0xFFFF0000, 100, 200}.
     */
    public int[] getLightSettings() {
        JSONArray lightSettingsJsonArray = getJsonArray("gcm.n.light_settings");
        if (lightSettingsJsonArray == null) {
            return null;
        }
        int[] lightSettings = new int[3];

        try {
            // Any other length, such as a two-element array, raises JSONException, which the first
            // catch logs before null is returned.
            if (lightSettingsJsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for text it cannot read, landing in
            // the second catch with its message logged.
            int color = Color.parseColor(lightSettingsJsonArray.optString(0));
            if (color == Color.BLACK) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            lightSettings[0] = color;
            // optInt returns 0 for entries that are not numbers, so those slots become 0 instead
            // of failing.
            lightSettings[1] = lightSettingsJsonArray.optInt(1);
            lightSettings[2] = lightSettingsJsonArray.optInt(2);
            return lightSettings;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + lightSettingsJsonArray + ". Skipping setting LightSettings");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + lightSettingsJsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
        }
        return null;
    }

    public Object[] getLocArgs(String key) {
        // For key "gcm.n.body" this reads "gcm.n.body_loc_args"; each element is turned into text
        // with optString, so ["x", 3] becomes {"x", "3"}.
        JSONArray localizationArgsJsonArray = getJsonArray(key.concat("_loc_args"));
        if (localizationArgsJsonArray == null) {
            return null;
        }
        String[] localizationArgs = new String[localizationArgsJsonArray.length()];
        for (int i = 0; i < localizationArgs.length; ++i) {
            localizationArgs[i] = localizationArgsJsonArray.optString(i);
        }
        return localizationArgs;
    }

    public String getLocKey(String key) {
        return getString(key.concat("_loc_key"));
    }

    /**
     * Follows the same null-on-missing, log-and-null-on-bad-number rule as getInteger, but parses
     * a long.
     */
    public Long getEventTime() {
        String value = getString("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + value + ") into a long");
            }
        }
        return null;
    }

    /**
     * Tries literal text under key first, then a string resource named by key + "_loc_key",
     * formatted with key + "_loc_args" if present. For example, a loc key "greet" resolving to
     * "Count %1$s" with args ["42"] returns "Count 42".
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String messageText = getString(key);
        if (!TextUtils.isEmpty(messageText)) {
            return messageText;
        }
        String messageTextKey = getLocKey(key);
        if (TextUtils.isEmpty(messageTextKey)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource of that name exists in packageName,
        // which is logged and gives null.
        int resId = resources.getIdentifier(messageTextKey, "string", packageName);
        if (resId == 0) {
            Log.w("NotificationParams", stripPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        Object[] args = getLocArgs(key);
        if (args == null) {
            return resources.getString(resId);
        }
        try {
            // A format with more placeholders than supplied args throws
            // MissingFormatArgumentException, logged and turned into null rather than partly
            // formatted text.
            return resources.getString(resId, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
        }
        return null;
    }

    public String getString(String key) {
        // The alternate spelling is only tried when the exact key is absent and carries the
        // "gcm.n." prefix; other keys go straight to the final lookup.
        if (!((Bundle) value).containsKey(key) && key.startsWith("gcm.n.")) {
            String gcmNotificationKey = key;
            if (!gcmNotificationKey.startsWith("gcm.n.")) {
                return ((Bundle) value).getString(key);
            }
            // For example "gcm.n.title" becomes "gcm.notification.title", used only if that key
            // exists; otherwise the original key is read and yields null.
            gcmNotificationKey = gcmNotificationKey.replace("gcm.n.", "gcm.notification.");
            if (((Bundle) value).containsKey(gcmNotificationKey)) {
                key = gcmNotificationKey;
            }
        }
        return ((Bundle) value).getString(key);
    }

    public PreviewConfig createRecord() {
        // Wraps the current options as a read-only PreviewConfig, so value must be the bundle set
        // up by initConfig or passed in.
        return new PreviewConfig(OptionsBundle.from((MutableOptionsBundle) value));
    }

    public long[] getVibrateTimings() {
        JSONArray vibrateTimingsJsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (vibrateTimingsJsonArray == null) {
            return null;
        }
        try {
            // At least two entries are required; [500] is rejected and logged, while [0, 200, 100]
            // becomes {0, 200, 100}.
            if (vibrateTimingsJsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int len = vibrateTimingsJsonArray.length();
            long[] vibrateTimings = new long[len];
            for (int i = 0; i < len; ++i) {
                // optLong gives 0 for entries that are not numbers, so a bad entry becomes a 0
                // timing instead of an error.
                vibrateTimings[i] = vibrateTimingsJsonArray.optLong(i);
            }
            return vibrateTimings;
        } catch (JSONException | NumberFormatException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimingsJsonArray + ". Skipping setting vibrateTimings.");
        }
        return null;
    }

    public Bundle stripNonGoogleKeys() {
        // Removals go to the copy while iterating the original key set, so the loop never changes
        // the set it walks.
        Bundle newBundle = new Bundle(((Bundle) value));
        for (String key : ((Bundle) value).keySet()) {
            // Keeps only "from" and keys starting "google.c.a."; for example {from, google.c.a.e,
            // gcm.n.title} leaves {from, google.c.a.e}.
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                newBundle.remove(key);
            }
        }
        return newBundle;
    }

    public boolean handleEmoji(CharSequence source, int start, int end, TypefaceEmojiRasterizer result) {
        // value must be a String; a span equal to it marks result as excluded and returns false,
        // any other span returns true.
        if (TextUtils.equals(source.subSequence(start, end), (String) value)) {
            result.setExclusion(true);
            return false;
        }
        return true;
    }

    public int size() {
        return ((SecretBytes)value).size();
    }

    /**
     * Wire type 0 is varint, and a single byte 0 or 1 is a valid varint, so field 3 set true
     * writes bytes 0x18 0x01.
     */
    public void writeBool(int fieldNumber, boolean value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream)this.value;
        writer.writeTag(fieldNumber, 0);
        byte data = (byte)(value ? 1 : 0);
        writer.write(data);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream)this.value;
        // Wire type 2 is length-delimited; writeBytesNoTag supplies the length prefix before the
        // bytes.
        writer.writeTag(fieldNumber, 2);
        writer.writeBytesNoTag(value);
    }

    /**
     * Unlike the other writers, the value comes before the field number, so callers must pass
     * arguments in this order.
     */
    public void writeDouble(double doubleValue, int fieldNumber) throws IOException {
        CodedOutputStream writer = (CodedOutputStream)this.value;
        writer.writeFixed64(fieldNumber, Double.doubleToRawLongBits(doubleValue));
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream)this.value;
        writer.writeTag(fieldNumber, 0);
        // A negative int32 is sign-extended to a ten-byte varint by protobuf rules, unlike
        // writeVarint below.
        writer.writeInt32NoTag(value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream)this.value).writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream)this.value).writeFixed64(fieldNumber, value);
    }

    /**
     * The argument is ignored; value must be a ViewModelStore, which is cleared.
     */
    public void clearState(Object arg) {
        ((ViewModelStore)this.value).clear();
    }

    public void writeFloat(int fieldNumber, float value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream)this.value;
        // Raw bits keep NaN payloads as they are and are written as four little-endian bytes.
        int intValue = Float.floatToRawIntBits(value);
        writer.writeFixed32(fieldNumber, intValue);
    }

    /**
     * The group is bracketed by start tag (wire type 3) and end tag (wire type 4) with the same
     * field number; for field 2 those are 0x13 and 0x14.
     */
    public void writeGroup(int fieldNumber, Object value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream) this.value;
        AbstractMessageLite message = (AbstractMessageLite) value;

        // 写GroupStart
        writer.writeTag(fieldNumber, 3);

        // 序列化内容
        message.writeTo(writer);

        // 写GroupEnd
        writer.writeTag(fieldNumber, 4);
    }


    public void writeUInt32(int fieldNumber, int unsignedValue) throws IOException {
        CodedOutputStream writer = (CodedOutputStream)this.value;
        writer.writeTag(fieldNumber, 0);
        writer.writeUInt32NoTag(unsignedValue);
    }

    public void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream)this.value).writeSInt64(fieldNumber, value);
    }

    public void writeMessage(int fieldNumber, Object message) throws IOException {
        CodedOutputStream writer = (CodedOutputStream)this.value;
        AbstractMessageLite messageLite = (AbstractMessageLite) message;

        // 写入字段头
        writer.writeTag(fieldNumber, 2);

        // 预计算长度，写入长度
        int length = messageLite.getSerializedSize();
        // The length prefix has to match the bytes writeTo produces next, or a reader will
        // misplace every later field.
        writer.writeUInt32NoTag(length);

        // 委派给schema写入数据
        messageLite.writeTo(writer);
    }

    public void onFlag(int state) {
        // 空实现
    }

    /**
     * Signed fixed fields share the two's-complement bytes of unsigned ones, so the plain fixed
     * writers produce the right output.
     */
    public void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream)this.value).writeFixed32(fieldNumber, value);
    }

    public void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream)this.value).writeFixed64(fieldNumber, value);
    }

    public void writeSInt32(int fieldNumber, int value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream)this.value;
        writer.writeTag(fieldNumber, 0);
        // The arithmetic shift spreads the sign bit, so -1 becomes 1, 1 becomes 2 and -2 becomes
        // 3, keeping small negatives to one byte.
        int encoded = (value << 1) ^ (value >> 31); // zigzag encoding
        writer.writeUInt32NoTag(encoded);
    }

    /**
     * Works only when value holds a Config such as the bundle filled by initConfig.
     */
    @Override
    public Config getConfig() {
        return (Config) this.value;
    }


    public void writeSInt64Value(int fieldNumber, long value) throws IOException {
        // Applies the 64-bit zigzag step by hand, so -3 becomes 5, giving the same bytes as
        // writeSInt64.
        long encoded = (value << 1) ^ (value >> 63);
        ((CodedOutputStream)this.value).writeUInt64(fieldNumber, encoded);
    }

    /**
     * The int is written as unsigned, so -1 goes out as 0xFFFFFFFF in five bytes rather than the
     * ten used by writeInt32.
     */
    public void writeVarint(int fieldNumber, int value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream)this.value;
        writer.writeTag(fieldNumber, 0);
        writer.writeUInt32NoTag(value);
    }

    public ClipDescription getDescription() {
        // 调用 InputContentInfo.getDescription()
        return ((InputContentInfo)value).getDescription();
    }

    public Uri getContentUri() {
        // 调用 InputContentInfo.getContentUri()
        return ((InputContentInfo)value).getContentUri();
    }

    /**
     * Each of these accessors requires value to be an InputContentInfo and forwards to it.
     */
    public void requestPermission() {
        ((InputContentInfo)value).requestPermission();
    }

    public Uri getLinkUri() {
        return ((InputContentInfo)value).getLinkUri();
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream)this.value).writeUInt64(fieldNumber, value);
    }

    public Object getInputContentInfo() {
        return ((InputContentInfo)value);
    }

    /**
     * Returns the same bundle object, so inserts made through it show up in getConfig and
     * createRecord.
     */
    public MutableConfig getProvider() {
        return (MutableOptionsBundle) value;
    }

    public Object getSelf() {
        return this;
    }

    /**
     * The null check runs before the bytes are wrapped, so a missing access token fails without
     * building an instance; size() then reports the byte count.
     */
    public static NotificationParams fromSecureBytes(byte[] bytes, SecretKeyAccess access) {
        if (access == null) {
            throw new NullPointerException("SecretKeyAccess required");
        } else {
            return new NotificationParams(SecretBytes.copyFrom(bytes, access));
        }
    }

    /**
     * Reads the passed bundle, not value, and accepts only the exact text "1" under either
     * spelling; "true" counts as absent.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1"
                .equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }



    /**
     * For example "gcm.n.title" becomes "title", while "gcm.notification.title" is returned
     * unchanged.
     */
    public static String stripPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring("gcm.n.".length()) : key;
    }






}
