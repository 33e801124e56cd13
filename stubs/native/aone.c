/*
 * Stand-in for the game's native side: it keeps the context and asset manager that
 * AoneHelper.nativeSetContext hands over, and says so in a log line.
 */
#include <jni.h>
#include <stdio.h>

static jobject sContext = NULL;
static jobject sAssetManager = NULL;

static void describe(JNIEnv *env, jobject object, char *out, size_t size)
{
	jclass string = (*env)->FindClass(env, "java/lang/String");
	jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
	jstring text = (jstring) (*env)->CallStaticObjectMethod(env, string, valueOf, object);
	const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
	snprintf(out, size, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, text, chars);
}

JNIEXPORT void JNICALL Java_com_milerix_lib_AoneHelper_nativeSetContext(JNIEnv *env, jclass clazz, jobject context, jobject assetManager)
{
	char contextText[256], assetsText[256], message[600];
	if (sContext != NULL) {
		(*env)->DeleteGlobalRef(env, sContext);
		(*env)->DeleteGlobalRef(env, sAssetManager);
	}
	sContext = (*env)->NewGlobalRef(env, context);
	sAssetManager = (*env)->NewGlobalRef(env, assetManager);

	describe(env, context, contextText, sizeof contextText);
	describe(env, assetManager, assetsText, sizeof assetsText);
	snprintf(message, sizeof message, "nativeSetContext context=%s assets=%s", contextText, assetsText);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "AoneNative"), (*env)->NewStringUTF(env, message));
}
