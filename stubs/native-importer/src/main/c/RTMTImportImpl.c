/*
 * Stand-in for the native importer library RTMTImportImpl. Each function of
 * com.ibm.rational.test.mt.importer.impl.MTAImporterJNI that the wrappers call is exported here and
 * calls the static method of the same name and signature on stubs.rtmtimportimpl.ImportLibrary,
 * found through the class loader of the class that loads this library. Without that class every
 * function returns 0 or NULL, which the Java side reads as "not available".
 */
#include <jni.h>

static jclass library;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	jclass found;
	if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK)
		return JNI_VERSION_1_6;
	found = (*env)->FindClass(env, "stubs/rtmtimportimpl/ImportLibrary");
	if (found == NULL) {
		(*env)->ExceptionClear(env);
		return JNI_VERSION_1_6;
	}
	library = (jclass) (*env)->NewGlobalRef(env, found);
	(*env)->DeleteLocalRef(env, found);
	return JNI_VERSION_1_6;
}

static jmethodID method(JNIEnv *env, const char *name, const char *signature)
{
	return library == NULL ? NULL : (*env)->GetStaticMethodID(env, library, name, signature);
}

#define FUNCTION(type, name) JNIEXPORT type JNICALL Java_com_ibm_rational_test_mt_importer_impl_MTAImporterJNI_##name
#define CALL(Type, name, signature, ...) \
	jmethodID id = method(env, name, signature); \
	return id == NULL ? 0 : (*env)->CallStatic##Type##Method(env, library, id, ##__VA_ARGS__)
#define CALL_STRING(name, signature, ...) \
	jmethodID id = method(env, name, signature); \
	return id == NULL ? NULL : (jstring) (*env)->CallStaticObjectMethod(env, library, id, ##__VA_ARGS__)
#define CALL_VOID(name, signature, ...) \
	jmethodID id = method(env, name, signature); \
	if (id != NULL) \
		(*env)->CallStaticVoidMethod(env, library, id, ##__VA_ARGS__)

FUNCTION(jlong, new_1ImportSourceManager)(JNIEnv *env, jclass cls)
{ CALL(Long, "new_ImportSourceManager", "()J"); }

FUNCTION(void, delete_1ImportSourceManager)(JNIEnv *env, jclass cls, jlong manager)
{ CALL_VOID("delete_ImportSourceManager", "(J)V", manager); }

FUNCTION(jlong, ImportSource_1Create)(JNIEnv *env, jclass cls, jstring progId)
{ CALL(Long, "ImportSource_Create", "(Ljava/lang/String;)J", progId); }

FUNCTION(jlong, new_1ImportSourceConfig)(JNIEnv *env, jclass cls)
{ CALL(Long, "new_ImportSourceConfig", "()J"); }

FUNCTION(void, ImportSourceConfig_1setProperty)(JNIEnv *env, jclass cls, jlong config, jstring key, jstring value)
{ CALL_VOID("ImportSourceConfig_setProperty", "(JLjava/lang/String;Ljava/lang/String;)V", config, key, value); }

FUNCTION(void, delete_1ImportSourceConfig)(JNIEnv *env, jclass cls, jlong config)
{ CALL_VOID("delete_ImportSourceConfig", "(J)V", config); }

FUNCTION(jint, ImportSource_1Initialize)(JNIEnv *env, jclass cls, jlong source, jlong config)
{ CALL(Int, "ImportSource_Initialize", "(JJ)I", source, config); }

FUNCTION(jlong, ImportSource_1getFirstDocumentNode)(JNIEnv *env, jclass cls, jlong source)
{ CALL(Long, "ImportSource_getFirstDocumentNode", "(J)J", source); }

FUNCTION(jlong, ImportSource_1getNextDocumentNode)(JNIEnv *env, jclass cls, jlong source)
{ CALL(Long, "ImportSource_getNextDocumentNode", "(J)J", source); }

FUNCTION(jstring, ImportSource_1getCurrentDocumentPath)(JNIEnv *env, jclass cls, jlong source)
{ CALL_STRING("ImportSource_getCurrentDocumentPath", "(J)Ljava/lang/String;", source); }

FUNCTION(jstring, ImportSource_1getLastError)(JNIEnv *env, jclass cls, jlong source)
{ CALL_STRING("ImportSource_getLastError", "(J)Ljava/lang/String;", source); }

FUNCTION(jint, ImportSource_1Destroy)(JNIEnv *env, jclass cls, jlong source)
{ CALL(Int, "ImportSource_Destroy", "(J)I", source); }

FUNCTION(jlong, ImportNode_1getFirstChild)(JNIEnv *env, jclass cls, jlong node)
{ CALL(Long, "ImportNode_getFirstChild", "(J)J", node); }

FUNCTION(jlong, ImportNode_1getNextChild)(JNIEnv *env, jclass cls, jlong node)
{ CALL(Long, "ImportNode_getNextChild", "(J)J", node); }

FUNCTION(jlong, ImportNode_1getNextRoot)(JNIEnv *env, jclass cls, jlong node)
{ CALL(Long, "ImportNode_getNextRoot", "(J)J", node); }

FUNCTION(jint, ImportNode_1getType)(JNIEnv *env, jclass cls, jlong node)
{ CALL(Int, "ImportNode_getType", "(J)I", node); }

FUNCTION(jstring, ImportNode_1getName)(JNIEnv *env, jclass cls, jlong node)
{ CALL_STRING("ImportNode_getName", "(J)Ljava/lang/String;", node); }

FUNCTION(jstring, ImportNode_1getDescription)(JNIEnv *env, jclass cls, jlong node)
{ CALL_STRING("ImportNode_getDescription", "(J)Ljava/lang/String;", node); }

FUNCTION(jstring, ImportNode_1getAttachment)(JNIEnv *env, jclass cls, jlong node)
{ CALL_STRING("ImportNode_getAttachment", "(J)Ljava/lang/String;", node); }

FUNCTION(jint, ImportNode_1Destroy)(JNIEnv *env, jclass cls, jlong node)
{ CALL(Int, "ImportNode_Destroy", "(J)I", node); }
