/*
 * Stand-in for the game's native library cocos2dcpp; the engine and game are not rebuilt here. It
 * implements PayItem's native method by printing the result it is handed.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_sen_item_PayItem_nativePayEnd(JNIEnv *env, jclass cls, jint type, jint state)
{
	fprintf(stderr, "cocos2dcpp: payEnd(%d, %d)\n", (int) type, (int) state);
}
