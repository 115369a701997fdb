/*
 * Translates log entry types between their string names and integer IDs, in both directions. A
 * static initializer registers each name/ID pair once through addMapping, which fills a forward
 * map (name to ID) and a reverse map (ID to name) together. Because of this, getLogTypeID and
 * getLogType are inverses for every registered pair. The public int and String constants let
 * callers use IDs and names directly: LOG_ IDs span 1 to 64, TLI_ IDs span 100 to 229, and one
 * sentinel pair stands for unknown entries. The maps are written only during class initialization
 * and are only read afterward.
 */
package com.norlator.ttthree.logging.entry;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, and all of its state is the two lookup maps. The static block below
 * fills them during class loading, and the two public getters read them. Nothing outside the class
 * can add pairs, because addMapping is private.
 */
public class LogTypeHelper {

	/**
	 * Forward lookup from a log type name to its ID, used by getLogTypeID. Keys are compared with
	 * String.equals, so a name matches only with exact spelling and case: "logMatchedMsg" maps to
	 * 12, but "LogMatchedMsg" has no entry. This field must be initialized before the static block
	 * runs. That holds because static initializers execute in textual order and this declaration
	 * comes first.
	 */
	private static final Map<String, Integer> logIDMap = new HashMap<>();
	/**
	 * Reverse lookup from ID to name, used by getLogType and kept in step with logIDMap by
	 * addMapping. Integer keys are boxed on put and on get, and equal boxed values compare equal,
	 * so getLogType(12) finds the entry stored for LOG_MATCHED_MSG. Like logIDMap, it must be
	 * declared above the static block, or addMapping would dereference a null map during class
	 * initialization.
	 */
	private static final Map<Integer, String> logTypeMap = new HashMap<>();

	/**
	 * Sentinel ID for entries whose type is not known, paired with STR_UNKNOWN in the static
	 * block. Integer.MAX_VALUE (2147483647) lies far above every other ID here, so it cannot
	 * collide with the LOG_ range 1 to 64 or the TLI_ range 100 to 229. Any new ID must stay below
	 * it to keep the reverse map one-to-one.
	 */
	public static final int LOG_UNKOWN = Integer.MAX_VALUE;
	/**
	 * LOG_ IDs run contiguously from 1 to 64, one constant per value, and the static block
	 * registers all 64, though not in numeric order. A new LOG_ type needs an unused ID, a
	 * matching STR_ name and an addMapping call. Without those, getLogType returns null for the ID
	 * and getLogTypeID throws for the name.
	 */
	public static final int LOG_START_TESTCASE = 1;
	public static final int LOG_STOP_TESTCASE = 2;
	public static final int LOG_START_CONTROL = 3;
	public static final int LOG_STOP_CONTROL = 4;
	public static final int LOG_TESTCASE_STARTED = 5;
	public static final int LOG_TESTCASE_TERMINATED = 6;
	public static final int LOG_CONTROL_TERMINATED = 7;
	public static final int LOG_TEST_COMPONENT_TERMINATED= 8;
	/**
	 * LOG_LOG_STATEMENT (9) and LOG_STATEMENT (10) are separate types with separate names,
	 * "logLogStatement" and "logStatement". They therefore resolve independently in both maps.
	 */
	public static final int LOG_LOG_STATEMENT= 9;
	public static final int LOG_STATEMENT = 10;
	public static final int LOG_UNMATCHED_MSG = 11;
	public static final int LOG_MATCHED_MSG = 12;
	public static final int LOG_UNMATCHED_SENDER = 13;
	public static final int LOG_MATCHED_SENDER = 14;
	public static final int LOG_UNMATCHED_CALL = 15;
	public static final int LOG_MATCHED_CALL = 16;
	public static final int LOG_UNMATCHED_REPLY = 17;
	public static final int LOG_MATCHED_REPLY = 18;
	public static final int LOG_UNMATCHED_RAISE = 19;
	public static final int LOG_MATCHED_RAISE = 20;
	public static final int LOG_SEND_CONNECTED = 21;
	public static final int LOG_CALL_CONNECTED = 22;
	public static final int LOG_REPLY_CONNECTED = 23;
	public static final int LOG_RAISE_CONNECTED = 24;
	/**
	 * Each _REQ ID from 25 to 32 has a counterpart without the suffix between 37 and 45; for
	 * example, LOG_CONNECT_REQ is 28 and LOG_CONNECT is 40. LOG_RESET at 44 has no _REQ partner.
	 * Each of these is a distinct ID with a distinct name.
	 */
	public static final int LOG_CREATE_TEST_COMPONENT_REQ = 25;
	public static final int LOG_START_TEST_COMPONENT_REQ = 26;
	public static final int LOG_STOP_TEST_COMPONENT_REQ = 27;
	public static final int LOG_CONNECT_REQ = 28;
	public static final int LOG_DISCONNECT_REQ = 29;
	public static final int LOG_MAP_REQ = 30;
	public static final int LOG_UNMAP_REQ = 31;
	public static final int LOG_EXECUTE_TESTCASE_REQ = 32;
	public static final int LOG_ENQUEUE_MSG_CONNECTED = 33;
	public static final int LOG_ENQUEUE_CALL_CONNECTED = 34;
	public static final int LOG_ENQUEUE_REPLY_CONNECTED = 35;
	public static final int LOG_ENQUEUE_RAISE_CONNECTED = 36;
	public static final int LOG_CREATE_TEST_COMPONENT = 37;
	public static final int LOG_START_TEST_COMPONENT = 38;
	public static final int LOG_STOP_TEST_COMPONENT = 39;
	public static final int LOG_CONNECT = 40;
	public static final int LOG_DISCONNECT = 41;
	public static final int LOG_MAP = 42;
	public static final int LOG_UNMAP = 43;
	public static final int LOG_RESET = 44;
	public static final int LOG_EXECUTE_TESTCASE = 45;
	public static final int LOG_SEND_MAPPED = 46;
	public static final int LOG_CALL_MAPPED = 47;
	public static final int LOG_REPLY_MAPPED = 48;
	public static final int LOG_RAISE_MAPPED = 49;
	public static final int LOG_START_TIMER = 50;
	public static final int LOG_STOP_TIMER = 51;
	public static final int LOG_TIMEOUT = 52;
	public static final int LOG_ENQUEUE_MSG = 53;
	public static final int LOG_ENQUEUE_CALL = 54;
	public static final int LOG_ENQUEUE_REPLY = 55;
	public static final int LOG_ENQUEUE_EXCEPTION = 56;
	public static final int LOG_EXTERNAL_FUNCTION = 57;
	public static final int LOG_TEST_ADAPTER = 58;
	public static final int LOG_ENCODE = 59;
	public static final int LOG_DECODE = 60;
	public static final int LOG_ERROR = 61;
	public static final int LOG_DEBUG = 62;
	public static final int LOG_EVENT = 63;
	/**
	 * Highest LOG_ ID. No constant takes any value from 65 through 99, so getLogType on any of
	 * those values returns null.
	 */
	public static final int LOG_MATCHED_MSG_ANY = 64;

	// TLI Events
	public static final int TLI_P_CLEAR = 100;
	/**
	 * TLI_ IDs start at 100 with TLI_P_CLEAR just above and continue to 229. This keeps them
	 * numerically apart from the LOG_ range, so an ID alone shows which family it belongs to.
	 */
	public static final int TLI_SET_VERDICT = 101;
	public static final int TLI_ACTION = 102;
	public static final int TLI_MATCH = 103;
	public static final int TLI_MATCH_MISMATCH = 104;
	public static final int TLI_P_HALT = 105;
	public static final int TLI_TC_EXECUTE = 106;
	public static final int TLI_TC_START = 107;
	public static final int TLI_TC_STOP = 108;
	public static final int TLI_TC_STARTED = 109;
	public static final int TLI_TC_TERMINATED = 110;
	public static final int TLI_CTRL_START = 111;
	public static final int TLI_CTRL_STOP = 112;
	public static final int TLI_CTRL_TERMINATED = 113;
	/**
	 * The message IDs from 114 to 127 come in pairs that differ only in the _M or _C suffix, and
	 * the send forms also have _BC and _MC variants. Every variant is its own ID with its own
	 * registered name.
	 */
	public static final int TLI_M_SEND_M = 114;
	public static final int TLI_M_SEND_M_BC = 115;
	public static final int TLI_M_SEND_M_MC = 116;
	public static final int TLI_M_SEND_C = 117;
	public static final int TLI_M_SEND_C_BC = 118;
	public static final int TLI_M_SEND_C_MC = 119;
	public static final int TLI_M_DETECTED_M = 120;
	public static final int TLI_M_DETECTED_C = 121;
	public static final int TLI_M_MISMATCH_M = 122;
	public static final int TLI_M_MISMATCH_C = 123;
	public static final int TLI_M_RECEIVE_M = 124;
	public static final int TLI_M_RECEIVE_C = 125;
	public static final int TLI_M_RECEIVE_CHECKED_M = 126;
	public static final int TLI_M_RECEIVE_CHECKED_C = 127;
	public static final int TLI_PR_CALL_M = 128;
	public static final int TLI_PR_CALL_M_BC = 129;
	public static final int TLI_PR_CALL_M_MC = 130;
	public static final int TLI_PR_CALL_C = 131;
	public static final int TLI_PR_CALL_C_BC = 132;
	public static final int TLI_PR_CALL_C_MC = 133;
	public static final int TLI_PR_GET_CALL_DETECTED_M = 134;
	public static final int TLI_PR_GET_CALL_DETECTED_C = 135;
	public static final int TLI_PR_GET_CALL_MISMATCH_M = 136;
	public static final int TLI_PR_GET_CALL_MISMATCH_C = 137;
	public static final int TLI_PR_GET_CALL_M = 138;
	public static final int TLI_PR_GET_CALL_C = 139;
	public static final int TLI_PR_GET_CALL_CHECKED_M = 140;
	public static final int TLI_PR_GET_CALL_CHECKED_C = 141;
	public static final int TLI_PR_REPLY_M = 142;
	public static final int TLI_PR_REPLY_M_BC = 143;
	public static final int TLI_PR_REPLY_M_MC = 144;
	public static final int TLI_PR_REPLY_C = 145;
	public static final int TLI_PR_REPLY_C_BC = 146;
	public static final int TLI_PR_REPLY_C_MC = 147;
	public static final int TLI_PR_GET_REPLY_DETECTED_M = 148;
	public static final int TLI_PR_GET_REPLY_DETECTED_C = 149;
	public static final int TLI_PR_GET_REPLY_MISMATCH_M = 150;
	public static final int TLI_PR_GET_REPLY_MISMATCH_C = 151;
	public static final int TLI_PR_GET_REPLY_M = 152;
	public static final int TLI_PR_GET_REPLY_C = 153;
	public static final int TLI_PR_GET_REPLY_CHECKED_M = 154;
	public static final int TLI_PR_GET_REPLY_CHECKED_C = 155;
	public static final int TLI_PR_RAISE_M = 156;
	public static final int TLI_PR_RAISE_M_BC = 157;
	public static final int TLI_PR_RAISE_M_MC = 158;
	public static final int TLI_PR_RAISE_C = 159;
	public static final int TLI_PR_RAISE_C_BC = 160;
	public static final int TLI_PR_RAISE_C_MC = 161;
	public static final int TLI_PR_CATCH_DETECTED_M = 162;
	public static final int TLI_PR_CATCH_DETECTED_C = 163;
	public static final int TLI_PR_CATCH_MISMATCH_M = 164;
	public static final int TLI_PR_CATCH_MISMATCH_C = 165;
	public static final int TLI_PR_CATCH_M = 166;
	public static final int TLI_PR_CATCH_C = 167;
	public static final int TLI_PR_CATCH_CHECKED_M = 168;
	public static final int TLI_PR_CATCH_CHECKED_C = 169;
	public static final int TLI_PR_CATCH_TIMEOUT_DETECTED = 170;
	public static final int TLI_PR_CATCH_TIMEOUT = 171;
	public static final int TLI_C_CREATE = 172;
	public static final int TLI_C_START = 173;
	public static final int TLI_C_RUNNING = 174;
	public static final int TLI_C_ALIVE = 175;
	public static final int TLI_C_STOP = 176;
	public static final int TLI_C_KILL = 177;
	public static final int TLI_C_DONE_MISMATCH = 178;
	public static final int TLI_C_DONE = 179;
	public static final int TLI_C_KILLED_MISMATCH = 180;
	public static final int TLI_C_KILLED = 181;
	public static final int TLI_C_TERMINATED = 182;
	public static final int TLI_P_CONNECT = 183;
	public static final int TLI_P_DISCONNECT = 184;
	public static final int TLI_P_MAP = 185;
	public static final int TLI_P_UNMAP = 186;
	public static final int TLI_P_START = 187;
	public static final int TLI_P_STOP = 188;
	public static final int TLI_ENCODE = 189;
	public static final int TLI_DECODE = 190;
	public static final int TLI_T_TIMEOUT_DETECTED = 191;
	public static final int TLI_T_TIMEOUT_MISMATCH = 192;
	public static final int TLI_T_TIMEOUT = 193;
	public static final int TLI_T_START = 194;
	public static final int TLI_T_STOP = 195;
	public static final int TLI_T_READ = 196;
	public static final int TLI_T_RUNNING = 197;
	public static final int TLI_S_ENTER = 198;
	public static final int TLI_S_LEAVE = 199;
	public static final int TLI_VAR = 200;
	public static final int TLI_MODULE_PAR = 201;
	/**
	 * The TLI_ sequence skips 202: TLI_MODULE_PAR is 201 and this constant is 203. No constant or
	 * mapping uses 202, so getLogType(202) returns null rather than a name.
	 */
	public static final int TLI_GET_VERDICT = 203;
	public static final int TLI_LOG = 204;
	public static final int TLI_A_ENTER = 205;
	public static final int TLI_A_LEAVE = 206;
	public static final int TLI_A_NOMATCH = 207;
	public static final int TLI_A_REPEAT = 208;
	public static final int TLI_A_DEFAULTS= 209;
	public static final int TLI_A_ACTIVATE = 210;
	public static final int TLI_A_DEACTIVATE = 211;
	public static final int TLI_A_WAIT = 212;
	/**
	 * TLI_RT and its four level variants (213 to 217) are IDs distinct from the RT_LOG_ constants
	 * further down. Those use 0 to 3 and are not registered in the maps.
	 */
	public static final int TLI_RT = 213;
	public static final int TLI_RT_DEBUG = 214;
	public static final int TLI_RT_INFO = 215;
	public static final int TLI_RT_WARN = 216;
	public static final int TLI_RT_ERROR = 217;
	public static final int TLI_INFO = 218;
	public static final int TLI_P_MAP_PARAM = 219;
	public static final int TLI_P_UNMAP_PARAM = 220;
	public static final int TLI_INFO_DEBUG = 221;
	public static final int TLI_INFO_INFO = 222;
	public static final int TLI_INFO_WARN = 223;
	public static final int TLI_INFO_ERROR = 224;
	public static final int TLI_CHECKED_ANY_M = 225;
	public static final int TLI_CHECKED_ANY_C = 226;
	public static final int TLI_CHECK_ANY_MISMATCH_M = 227;
	public static final int TLI_CHECK_ANY_MISMATCH_C = 228;
	/**
	 * Highest TLI_ ID. With the gap at 202, the range 100 to 229 holds 129 registered TLI_ types.
	 */
	public static final int TLI_RND = 229;

	/**
	 * Name paired with LOG_UNKOWN, so getLogTypeID("UNKNOWN") returns Integer.MAX_VALUE and
	 * getLogType(Integer.MAX_VALUE) returns "UNKNOWN". It is the only all-upper-case name, so a
	 * lookup of "unknown" finds nothing.
	 */
	public static final String STR_UNKNOWN = "UNKNOWN";
	/**
	 * Each STR_ constant is the name registered for the int constant with the same suffix; for
	 * example, STR_LOG_START_TESTCASE pairs with LOG_START_TESTCASE, giving "logStartTestCase" and
	 * 1. LOG_ names use a lowerCamel "log" prefix, and these exact strings are the map keys.
	 * Changing one changes what getLogTypeID accepts.
	 */
	public static final String STR_LOG_START_TESTCASE = "logStartTestCase";
	public static final String STR_LOG_STOP_TESTCASE = "logStopTestCase";
	public static final String STR_LOG_START_CONTROL = "logStartControl";
	public static final String STR_LOG_STOP_CONTROL = "logStopControl";
	public static final String STR_LOG_TESTCASE_STARTED = "logTestCaseStarted";
	public static final String STR_LOG_TESTCASE_TERMINATED = "logTestCaseTerminated";
	public static final String STR_LOG_CONTROL_TERMINATED = "logControlTerminated";
	public static final String STR_LOG_TEST_COMPONENT_TERMINATED = "logTestComponentTerminated";
	public static final String STR_LOG_LOG_STATEMENT = "logLogStatement";
	public static final String STR_LOG_STATEMENT = "logStatement";
	public static final String STR_LOG_UNMATCHED_MSG = "logUnmatchedMsg";
	public static final String STR_LOG_MATCHED_MSG = "logMatchedMsg";
	public static final String STR_LOG_UNMATCHED_SENDER = "logUnmatchedSender";
	public static final String STR_LOG_MATCHED_SENDER = "logMatchedSender";
	public static final String STR_LOG_UNMATCHED_CALL = "logUnmatchedCall";
	public static final String STR_LOG_MATCHED_CALL = "logMatchedCall";
	public static final String STR_LOG_UNMATCHED_REPLY = "logUnmatchedReply";
	public static final String STR_LOG_MATCHED_REPLY = "logMatchedReply";
	public static final String STR_LOG_UNMATCHED_RAISE = "logUnmatchedRaise";
	public static final String STR_LOG_MATCHED_RAISE = "logMatchedRaise";
	public static final String STR_LOG_SEND_CONNECTED = "logSendConnected";
	public static final String STR_LOG_CALL_CONNECTED = "logCallConnected";
	public static final String STR_LOG_REPLY_CONNECTED = "logReplyConnected";
	public static final String STR_LOG_RAISE_CONNECTED = "logRaiseConnected";
	public static final String STR_LOG_CREATE_TEST_COMPONENT_REQ = "logCreateTestComponentReq";
	public static final String STR_LOG_START_TEST_COMPONENT_REQ = "logStartTestComponentReq";
	public static final String STR_LOG_STOP_TEST_COMPONENT_REQ = "logStopTestComponentReq";
	public static final String STR_LOG_CONNECT_REQ = "logConnectReq";
	public static final String STR_LOG_DISCONNECT_REQ = "logDisconnectReq";
	public static final String STR_LOG_MAP_REQ = "logMapReq";
	public static final String STR_LOG_UNMAP_REQ = "logUnmapReq";
	public static final String STR_LOG_EXECUTE_TESTCASE_REQ = "logExecuteTestCaseReq";
	public static final String STR_LOG_ENQUEUE_MSG_CONNECTED = "logEnqueueMsgConnected";
	public static final String STR_LOG_ENQUEUE_CALL_CONNECTED = "logEnqueueCallConnected";
	public static final String STR_LOG_ENQUEUE_REPLY_CONNECTED = "logEnqueueReplyConnected";
	public static final String STR_LOG_ENQUEUE_RAISE_CONNECTED = "logEnqueueRaiseConnected";
	public static final String STR_LOG_CREATE_TEST_COMPONENT = "logCreateTestComponent";
	public static final String STR_LOG_START_TEST_COMPONENT = "logStartTestComponent";
	public static final String STR_LOG_STOP_TEST_COMPONENT = "logStopTestComponent";
	public static final String STR_LOG_CONNECT = "logConnect";
	public static final String STR_LOG_DISCONNECT = "logDisconnect";
	public static final String STR_LOG_MAP = "logMap";
	public static final String STR_LOG_UNMAP = "logUnmap";
	public static final String STR_LOG_RESET = "logReset";
	public static final String STR_LOG_EXECUTE_TESTCASE = "logExecuteTestCase";
	public static final String STR_LOG_SEND_MAPPED = "logSendMapped";
	public static final String STR_LOG_CALL_MAPPED = "logCallMapped";
	public static final String STR_LOG_REPLY_MAPPED = "logReplyMapped";
	public static final String STR_LOG_RAISE_MAPPED = "logRaiseMapped";
	public static final String STR_LOG_START_TIMER = "logStartTimer";
	public static final String STR_LOG_STOP_TIMER = "logStopTimer";
	public static final String STR_LOG_TIMEOUT = "logTimeout";
	public static final String STR_LOG_ENQUEUE_MSG = "logEnqueueMsg";
	public static final String STR_LOG_ENQUEUE_CALL = "logEnqueueCall";
	public static final String STR_LOG_ENQUEUE_REPLY = "logEnqueueReply";
	public static final String STR_LOG_ENQUEUE_EXCEPTION = "logEnqueueException";
	public static final String STR_LOG_EXTERNAL_FUNCTION = "logExternalFunction";
	public static final String STR_LOG_TEST_ADAPTER = "logTestAdapter";
	public static final String STR_LOG_ENCODE = "logEncode";
	public static final String STR_LOG_DECODE = "logDecode";
	public static final String STR_LOG_ERROR = "logError";
	public static final String STR_LOG_DEBUG = "logDebug";
	public static final String STR_LOG_EVENT = "logEvent";
	public static final String STR_LOG_MATCHED_MSG_ANY = "logMatchedMsgAny";
	/**
	 * TLI_ names start with a lowerCamel "tli" prefix. That prefix alone separates them from the
	 * LOG_ names, so no key in one family can equal a key in the other.
	 */
	public static final String STR_TLI_P_CLEAR = "tliPClear";
	public static final String STR_TLI_SET_VERDICT = "tliSetVerdict";
	public static final String STR_TLI_ACTION = "tliAction";
	public static final String STR_TLI_MATCH = "tliMatch";
	public static final String STR_TLI_MATCH_MISMATCH = "tliMatchMismatch";
	public static final String STR_TLI_P_HALT = "tliPHalt";
	public static final String STR_TLI_TC_EXECUTE = "tliTcExecute";
	public static final String STR_TLI_TC_START = "tliTcStart";
	public static final String STR_TLI_TC_STOP = "tliTcStop";
	public static final String STR_TLI_TC_STARTED = "tliTcStarted";
	public static final String STR_TLI_TC_TERMINATED = "tliTcTerminated";
	public static final String STR_TLI_CTRL_START = "tliCtrlStart";
	public static final String STR_TLI_CTRL_STOP = "tliCtrlStop";
	public static final String STR_TLI_CTRL_TERMINATED = "tliCtrlTerminated";
	/**
	 * Some TLI_ names carry underscore suffixes in mixed case, such as "_m", "_c", "_BC" and
	 * "_MC". These suffixes are part of the key, so "tliMSend_m_BC" (115) and "tliMSend_m_bc" are
	 * different strings, and only the first resolves.
	 */
	public static final String STR_TLI_M_SEND_M = "tliMSend_m";
	public static final String STR_TLI_M_SEND_M_BC = "tliMSend_m_BC";
	public static final String STR_TLI_M_SEND_M_MC = "tliMSend_m_MC";
	public static final String STR_TLI_M_SEND_C = "tliMSend_c";
	public static final String STR_TLI_M_SEND_C_BC = "tliMSend_c_BC";
	public static final String STR_TLI_M_SEND_C_MC = "tliMSend_c_MC";
	public static final String STR_TLI_M_DETECTED_M = "tliMDetected_m";
	public static final String STR_TLI_M_DETECTED_C = "tliMDetected_c";
	public static final String STR_TLI_M_MISMATCH_M = "tliMMismatch_m";
	public static final String STR_TLI_M_MISMATCH_C = "tliMMismatch_c";
	public static final String STR_TLI_M_RECEIVE_M = "tliMReceive_m";
	public static final String STR_TLI_M_RECEIVE_C = "tliMReceive_c";
	public static final String STR_TLI_M_RECEIVE_CHECKED_M = "tliMReceiveChecked_m";
	public static final String STR_TLI_M_RECEIVE_CHECKED_C = "tliMReceiveChecked_c";
	public static final String STR_TLI_PR_CALL_M = "tliPrCall_m";
	public static final String STR_TLI_PR_CALL_M_BC = "tliPrCall_m_BC";
	public static final String STR_TLI_PR_CALL_M_MC = "tliPrCall_m_MC";
	public static final String STR_TLI_PR_CALL_C = "tliPrCall_c";
	public static final String STR_TLI_PR_CALL_C_BC = "tliPrCall_c_BC";
	public static final String STR_TLI_PR_CALL_C_MC = "tliPrCall_c_MC";
	public static final String STR_TLI_PR_GET_CALL_DETECTED_M = "tliPrGetCallDetected_m";
	public static final String STR_TLI_PR_GET_CALL_DETECTED_C = "tliPrGetCallDetected_c";
	public static final String STR_TLI_PR_GET_CALL_MISMATCH_M = "tliPrGetCallMismatch_m";
	public static final String STR_TLI_PR_GET_CALL_MISMATCH_C = "tliPrGetCallMismatch_c";
	public static final String STR_TLI_PR_GET_CALL_M = "tliPrGetCall_m";
	public static final String STR_TLI_PR_GET_CALL_C = "tliPrGetCall_c";
	public static final String STR_TLI_PR_GET_CALL_CHECKED_M = "tliPrGetCallChecked_m";
	public static final String STR_TLI_PR_GET_CALL_CHECKED_C = "tliPrGetCallChecked_c";
	public static final String STR_TLI_PR_REPLY_M = "tliPrReply_m";
	public static final String STR_TLI_PR_REPLY_M_BC = "tliPrReply_m_BC";
	public static final String STR_TLI_PR_REPLY_M_MC = "tliPrReply_m_MC";
	public static final String STR_TLI_PR_REPLY_C = "tliPrReply_c";
	public static final String STR_TLI_PR_REPLY_C_BC = "tliPrReply_c_BC";
	public static final String STR_TLI_PR_REPLY_C_MC = "tliPrReply_c_MC";
	public static final String STR_TLI_PR_GET_REPLY_DETECTED_M = "tliPrGetReplyDetected_m";
	public static final String STR_TLI_PR_GET_REPLY_DETECTED_C = "tliPrGetReplyDetected_c";
	public static final String STR_TLI_PR_GET_REPLY_MISMATCH_M = "tliPrGetReplyMismatch_m";
	public static final String STR_TLI_PR_GET_REPLY_MISMATCH_C = "tliPrGetReplyMismatch_c";
	public static final String STR_TLI_PR_GET_REPLY_M = "tliPrGetReply_m";
	public static final String STR_TLI_PR_GET_REPLY_C = "tliPrGetReply_c";
	public static final String STR_TLI_PR_GET_REPLY_CHECKED_M = "tliPrGetReplyChecked_m";
	public static final String STR_TLI_PR_GET_REPLY_CHECKED_C = "tliPrGetReplyChecked_c";
	public static final String STR_TLI_PR_RAISE_M = "tliPrRaise_m";
	public static final String STR_TLI_PR_RAISE_M_BC = "tliPrRaise_m_BC";
	public static final String STR_TLI_PR_RAISE_M_MC = "tliPrRaise_m_MC";
	public static final String STR_TLI_PR_RAISE_C = "tliPrRaise_c";
	public static final String STR_TLI_PR_RAISE_C_BC = "tliPrRaise_c_BC";
	public static final String STR_TLI_PR_RAISE_C_MC = "tliPrRaise_c_MC";
	public static final String STR_TLI_PR_CATCH_DETECTED_M = "tliPrCatchDetected_m";
	public static final String STR_TLI_PR_CATCH_DETECTED_C = "tliPrCatchDetected_c";
	public static final String STR_TLI_PR_CATCH_MISMATCH_M = "tliPrCatchMismatch_m";
	public static final String STR_TLI_PR_CATCH_MISMATCH_C = "tliPrCatchMismatch_c";
	public static final String STR_TLI_PR_CATCH_M = "tliPrCatch_m";
	public static final String STR_TLI_PR_CATCH_C = "tliPrCatch_c";
	public static final String STR_TLI_PR_CATCH_CHECKED_M = "tliPrCatchChecked_m";
	public static final String STR_TLI_PR_CATCH_CHECKED_C = "tliPrCatchChecked_c";
	public static final String STR_TLI_PR_CATCH_TIMEOUT_DETECTED = "tliPrCatchTimeoutDetected";
	public static final String STR_TLI_PR_CATCH_TIMEOUT = "tliPrCatchTimeout";
	public static final String STR_TLI_C_CREATE = "tliCCreate";
	public static final String STR_TLI_C_START = "tliCStart";
	public static final String STR_TLI_C_RUNNING = "tliCRunning";
	public static final String STR_TLI_C_ALIVE = "tliCAlive";
	public static final String STR_TLI_C_STOP = "tliCStop";
	public static final String STR_TLI_C_KILL = "tliCKill";
	public static final String STR_TLI_C_DONE_MISMATCH = "tliCDoneMismatch";
	public static final String STR_TLI_C_DONE = "tliCDone";
	public static final String STR_TLI_C_KILLED_MISMATCH = "tliCKilledMismatch";
	public static final String STR_TLI_C_KILLED = "tliCKilled";
	public static final String STR_TLI_C_TERMINATED = "tliCTerminated";
	public static final String STR_TLI_P_CONNECT = "tliPConnect";
	public static final String STR_TLI_P_DISCONNECT = "tliPDisconnect";
	public static final String STR_TLI_P_MAP = "tliPMap";
	public static final String STR_TLI_P_UNMAP = "tliPUnmap";
	public static final String STR_TLI_P_START = "tliPStart";
	public static final String STR_TLI_P_STOP = "tliPStop";
	public static final String STR_TLI_ENCODE = "tliEncode";
	public static final String STR_TLI_DECODE = "tliDecode";
	public static final String STR_TLI_T_TIMEOUT_DETECTED = "tliTTimeoutDetected";
	public static final String STR_TLI_T_TIMEOUT_MISMATCH = "tliTTimeoutMismatch";
	public static final String STR_TLI_T_TIMEOUT = "tliTTimeout";
	public static final String STR_TLI_T_START = "tliTStart";
	public static final String STR_TLI_T_STOP = "tliTStop";
	public static final String STR_TLI_T_READ = "tliTRead";
	public static final String STR_TLI_T_RUNNING = "tliTRunning";
	public static final String STR_TLI_S_ENTER = "tliSEnter";
	public static final String STR_TLI_S_LEAVE = "tliSLeave";
	public static final String STR_TLI_VAR = "tliVar";
	public static final String STR_TLI_MODULE_PAR = "tliModulePar";
	public static final String STR_TLI_GET_VERDICT = "tliGetVerdict";
	public static final String STR_TLI_LOG = "tliLog";
	public static final String STR_TLI_A_ENTER = "tliAEnter";
	public static final String STR_TLI_A_LEAVE = "tliALeave";
	public static final String STR_TLI_A_NOMATCH = "tliANomatch";
	public static final String STR_TLI_A_REPEAT = "tliARepeat";
	public static final String STR_TLI_A_DEFAULTS= "tliADefaults";
	public static final String STR_TLI_A_ACTIVATE = "tliAActivate";
	public static final String STR_TLI_A_DEACTIVATE = "tliADeactivate";
	public static final String STR_TLI_A_WAIT = "tliAWait";
	public static final String STR_TLI_RT = "tliRT";
	/**
	 * The RT level names keep an upper-case suffix after an underscore, from "tliRT_DEBUG" for 214
	 * through "tliRT_ERROR" for 217. The base name "tliRT" maps to 213.
	 */
	public static final String STR_TLI_RT_DEBUG = "tliRT_DEBUG";
	public static final String STR_TLI_RT_INFO = "tliRT_INFO";
	public static final String STR_TLI_RT_WARN = "tliRT_WARN";
	public static final String STR_TLI_RT_ERROR = "tliRT_ERROR";
	public static final String STR_TLI_INFO = "tliInfo";
	public static final String STR_TLI_P_MAP_PARAM = "tliPMapParam";
	public static final String STR_TLI_P_UNMAP_PARAM = "tliPUnmapParam";
	/**
	 * "tliInfo_DEBUG" and its siblings (221 to 224) are keys separate from "tliInfo" (218). A
	 * lookup of the base name never returns a level-specific ID.
	 */
	public static final String STR_TLI_INFO_DEBUG = "tliInfo_DEBUG";
	public static final String STR_TLI_INFO_INFO = "tliInfo_INFO";
	public static final String STR_TLI_INFO_WARN = "tliInfo_WARN";
	public static final String STR_TLI_INFO_ERROR = "tliInfo_ERROR";
	public static final String STR_TLI_CHECKED_ANY_M = "tliCheckedAny_m";
	public static final String STR_TLI_CHECKED_ANY_C = "tliCheckedAny_c";
	public static final String STR_TLI_CHECK_ANY_MISMATCH_M = "tliCheckAnyMismatch_m";
	public static final String STR_TLI_CHECK_ANY_MISMATCH_C = "tliCheckAnyMismatch_c";
	public static final String STR_TLI_RND = "tliRnd";
	/**
	 * Same name as STR_TLI_INFO with a "TLI:" prefix. It is not registered, so
	 * getLogTypeID(STR_FQ_TLI_INFO) finds no entry; only the bare "tliInfo" resolves to 218.
	 */
	public static final String STR_FQ_TLI_INFO = "TLI:tliInfo";
	/**
	 * STR_FQ_TLI_INFO preceded by '<', which is how an XML start tag with that qualified name
	 * begins. Like STR_FQ_TLI_INFO, it is not a map key.
	 */
	public static final String XML_TLI_INFO = "<TLI:tliInfo";

	/**
	 * RT_LOG_ values 0 to 3 form their own scale and are never passed to addMapping, so they are
	 * not log type IDs for either getter.
	 */
	public static final int RT_LOG_DEBUG = 0;
	/**
	 * RT_LOG_ values share numbers with LOG_ IDs, so passing one to getLogType yields an unrelated
	 * name: RT_LOG_INFO is 1, and getLogType(1) returns "logStartTestCase". RT_LOG_DEBUG is 0,
	 * which has no entry, so it gives null.
	 */
	public static final int RT_LOG_INFO = 1;
	public static final int RT_LOG_WARN = 2;
	public static final int RT_LOG_ERROR = 3;


	static {
		// Runs once when the class is initialized, after the two maps above exist, and registers
		// each pair through addMapping. Order within the block does not change the result, because
		// every name and every ID here occurs exactly once. If a name or ID were registered twice,
		// the later call would overwrite one map's entry while the other map kept the earlier
		// pair, breaking the round trip.
		addMapping(STR_LOG_START_TESTCASE, LOG_START_TESTCASE);
		addMapping(STR_LOG_STOP_TESTCASE, LOG_STOP_TESTCASE);
		addMapping(STR_LOG_TESTCASE_STARTED, LOG_TESTCASE_STARTED);
		addMapping(STR_LOG_START_CONTROL, LOG_START_CONTROL);
		addMapping(STR_LOG_STOP_CONTROL, LOG_STOP_CONTROL);
		addMapping(STR_LOG_CONTROL_TERMINATED, LOG_CONTROL_TERMINATED);
		addMapping(STR_LOG_TESTCASE_TERMINATED, LOG_TESTCASE_TERMINATED);


		// Message-related LOG_ types are grouped here by operation rather than by ID, so 46, 21,
		// 53 and 33 appear together. The grouping exists only for reading and has no effect on
		// either map.
		addMapping(STR_LOG_SEND_MAPPED, LOG_SEND_MAPPED);
		addMapping(STR_LOG_SEND_CONNECTED, LOG_SEND_CONNECTED);
		addMapping(STR_LOG_ENQUEUE_MSG, LOG_ENQUEUE_MSG);
		addMapping(STR_LOG_ENQUEUE_MSG_CONNECTED, LOG_ENQUEUE_MSG_CONNECTED);

		addMapping(STR_LOG_MATCHED_MSG, LOG_MATCHED_MSG);
		addMapping(STR_LOG_UNMATCHED_MSG, LOG_UNMATCHED_MSG);
		addMapping(STR_LOG_MATCHED_SENDER, LOG_MATCHED_SENDER);
		addMapping(STR_LOG_UNMATCHED_SENDER, LOG_UNMATCHED_SENDER);

		// The call, reply and raise groups follow one six-step pattern: mapped, connected,
		// enqueue, enqueue-connected, matched, unmatched. The message group above has the same
		// first four steps, followed by matched and unmatched pairs for both message and sender.
		addMapping(STR_LOG_CALL_MAPPED, LOG_CALL_MAPPED);
		addMapping(STR_LOG_CALL_CONNECTED, LOG_CALL_CONNECTED);
		addMapping(STR_LOG_ENQUEUE_CALL, LOG_ENQUEUE_CALL);
		addMapping(STR_LOG_ENQUEUE_CALL_CONNECTED, LOG_ENQUEUE_CALL_CONNECTED);
		addMapping(STR_LOG_MATCHED_CALL, LOG_MATCHED_CALL);
		addMapping(STR_LOG_UNMATCHED_CALL, LOG_UNMATCHED_CALL);

		addMapping(STR_LOG_REPLY_MAPPED, LOG_REPLY_MAPPED);
		addMapping(STR_LOG_REPLY_CONNECTED, LOG_REPLY_CONNECTED);
		addMapping(STR_LOG_ENQUEUE_REPLY, LOG_ENQUEUE_REPLY);
		addMapping(STR_LOG_ENQUEUE_REPLY_CONNECTED, LOG_ENQUEUE_REPLY_CONNECTED);
		addMapping(STR_LOG_MATCHED_REPLY, LOG_MATCHED_REPLY);
		addMapping(STR_LOG_UNMATCHED_REPLY, LOG_UNMATCHED_REPLY);

		addMapping(STR_LOG_RAISE_MAPPED, LOG_RAISE_MAPPED);
		addMapping(STR_LOG_RAISE_CONNECTED, LOG_RAISE_CONNECTED);
		addMapping(STR_LOG_ENQUEUE_EXCEPTION, LOG_ENQUEUE_EXCEPTION);
		addMapping(STR_LOG_ENQUEUE_RAISE_CONNECTED, LOG_ENQUEUE_RAISE_CONNECTED);
		addMapping(STR_LOG_MATCHED_RAISE, LOG_MATCHED_RAISE);
		addMapping(STR_LOG_UNMATCHED_RAISE, LOG_UNMATCHED_RAISE);

		// Statement and test component types, registered out of numeric order (10, 26, 38, 39, 27,
		// 8, 25, 37). This is fine because each addMapping call is independent.
		addMapping(STR_LOG_STATEMENT, LOG_STATEMENT);
		addMapping(STR_LOG_START_TEST_COMPONENT_REQ, LOG_START_TEST_COMPONENT_REQ);
		addMapping(STR_LOG_START_TEST_COMPONENT, LOG_START_TEST_COMPONENT);
		addMapping(STR_LOG_STOP_TEST_COMPONENT, LOG_STOP_TEST_COMPONENT);
		addMapping(STR_LOG_STOP_TEST_COMPONENT_REQ, LOG_STOP_TEST_COMPONENT_REQ);
		addMapping(STR_LOG_TEST_COMPONENT_TERMINATED, LOG_TEST_COMPONENT_TERMINATED);
		addMapping(STR_LOG_CREATE_TEST_COMPONENT_REQ, LOG_CREATE_TEST_COMPONENT_REQ);
		addMapping(STR_LOG_CREATE_TEST_COMPONENT, LOG_CREATE_TEST_COMPONENT);

		addMapping(STR_LOG_START_TIMER, LOG_START_TIMER);
		addMapping(STR_LOG_STOP_TIMER, LOG_STOP_TIMER);
		addMapping(STR_LOG_TIMEOUT, LOG_TIMEOUT);

		addMapping(STR_LOG_MAP, LOG_MAP);
		addMapping(STR_LOG_MAP_REQ, LOG_MAP_REQ);
		addMapping(STR_LOG_CONNECT, LOG_CONNECT);
		addMapping(STR_LOG_CONNECT_REQ, LOG_CONNECT_REQ);
		addMapping(STR_LOG_UNMAP, LOG_UNMAP);
		addMapping(STR_LOG_UNMAP_REQ, LOG_UNMAP_REQ);
		addMapping(STR_LOG_DISCONNECT_REQ, LOG_DISCONNECT_REQ);
		addMapping(STR_LOG_DISCONNECT, LOG_DISCONNECT);


		// LOG_LOG_STATEMENT is registered in this group, apart from LOG_STATEMENT above. Both
		// calls are needed for their respective IDs and names to resolve.
		addMapping(STR_LOG_EXTERNAL_FUNCTION, LOG_EXTERNAL_FUNCTION);
		addMapping(STR_LOG_TEST_ADAPTER, LOG_TEST_ADAPTER);
		addMapping(STR_LOG_LOG_STATEMENT, LOG_LOG_STATEMENT);
		addMapping(STR_LOG_ERROR, LOG_ERROR);
		addMapping(STR_LOG_EVENT, LOG_EVENT);
		addMapping(STR_LOG_DEBUG, LOG_DEBUG);
		addMapping(STR_LOG_DECODE, LOG_DECODE);
		addMapping(STR_LOG_ENCODE, LOG_ENCODE);

		addMapping(STR_LOG_EXECUTE_TESTCASE_REQ, LOG_EXECUTE_TESTCASE_REQ);
		addMapping(STR_LOG_EXECUTE_TESTCASE, LOG_EXECUTE_TESTCASE);
		addMapping(STR_LOG_RESET, LOG_RESET);
		// Last LOG_ registration; after it, every LOG_ ID from 1 to 64 has an entry in both maps.
		addMapping(STR_LOG_MATCHED_MSG_ANY, LOG_MATCHED_MSG_ANY);

		// TLI_ registrations follow the numeric order of their IDs from 100 up to TLI_INFO (218).
		// After that they are grouped by name rather than by number.
		addMapping(STR_TLI_P_CLEAR, TLI_P_CLEAR);
		addMapping(STR_TLI_SET_VERDICT, TLI_SET_VERDICT);
		addMapping(STR_TLI_ACTION, TLI_ACTION);
		addMapping(STR_TLI_MATCH, TLI_MATCH);
		addMapping(STR_TLI_MATCH_MISMATCH, TLI_MATCH_MISMATCH);
		addMapping(STR_TLI_P_HALT, TLI_P_HALT);
		addMapping(STR_TLI_TC_EXECUTE, TLI_TC_EXECUTE);
		addMapping(STR_TLI_TC_START, TLI_TC_START);
		addMapping(STR_TLI_TC_STOP, TLI_TC_STOP);
		addMapping(STR_TLI_TC_STARTED, TLI_TC_STARTED);
		addMapping(STR_TLI_TC_TERMINATED, TLI_TC_TERMINATED);
		addMapping(STR_TLI_CTRL_START, TLI_CTRL_START);
		addMapping(STR_TLI_CTRL_STOP, TLI_CTRL_STOP);
		addMapping(STR_TLI_CTRL_TERMINATED, TLI_CTRL_TERMINATED);
		addMapping(STR_TLI_M_SEND_M, TLI_M_SEND_M);
		addMapping(STR_TLI_M_SEND_M_BC, TLI_M_SEND_M_BC);
		addMapping(STR_TLI_M_SEND_M_MC, TLI_M_SEND_M_MC);
		addMapping(STR_TLI_M_SEND_C, TLI_M_SEND_C);
		addMapping(STR_TLI_M_SEND_C_BC, TLI_M_SEND_C_BC);
		addMapping(STR_TLI_M_SEND_C_MC, TLI_M_SEND_C_MC);
		addMapping(STR_TLI_M_DETECTED_M, TLI_M_DETECTED_M);
		addMapping(STR_TLI_M_DETECTED_C, TLI_M_DETECTED_C);
		addMapping(STR_TLI_M_MISMATCH_M, TLI_M_MISMATCH_M);
		addMapping(STR_TLI_M_MISMATCH_C, TLI_M_MISMATCH_C);
		addMapping(STR_TLI_M_RECEIVE_M, TLI_M_RECEIVE_M);
		addMapping(STR_TLI_M_RECEIVE_C, TLI_M_RECEIVE_C);
		addMapping(STR_TLI_M_RECEIVE_CHECKED_M, TLI_M_RECEIVE_CHECKED_M);
		addMapping(STR_TLI_M_RECEIVE_CHECKED_C, TLI_M_RECEIVE_CHECKED_C);
		addMapping(STR_TLI_PR_CALL_M, TLI_PR_CALL_M);
		addMapping(STR_TLI_PR_CALL_M_BC, TLI_PR_CALL_M_BC);
		addMapping(STR_TLI_PR_CALL_M_MC, TLI_PR_CALL_M_MC);
		addMapping(STR_TLI_PR_CALL_C, TLI_PR_CALL_C);
		addMapping(STR_TLI_PR_CALL_C_BC, TLI_PR_CALL_C_BC);
		addMapping(STR_TLI_PR_CALL_C_MC, TLI_PR_CALL_C_MC);
		addMapping(STR_TLI_PR_GET_CALL_DETECTED_M, TLI_PR_GET_CALL_DETECTED_M);
		addMapping(STR_TLI_PR_GET_CALL_DETECTED_C, TLI_PR_GET_CALL_DETECTED_C);
		addMapping(STR_TLI_PR_GET_CALL_MISMATCH_M, TLI_PR_GET_CALL_MISMATCH_M);
		addMapping(STR_TLI_PR_GET_CALL_MISMATCH_C, TLI_PR_GET_CALL_MISMATCH_C);
		addMapping(STR_TLI_PR_GET_CALL_M, TLI_PR_GET_CALL_M);
		addMapping(STR_TLI_PR_GET_CALL_C, TLI_PR_GET_CALL_C);
		addMapping(STR_TLI_PR_GET_CALL_CHECKED_M, TLI_PR_GET_CALL_CHECKED_M);
		addMapping(STR_TLI_PR_GET_CALL_CHECKED_C, TLI_PR_GET_CALL_CHECKED_C);
		addMapping(STR_TLI_PR_REPLY_M, TLI_PR_REPLY_M);
		addMapping(STR_TLI_PR_REPLY_M_BC, TLI_PR_REPLY_M_BC);
		addMapping(STR_TLI_PR_REPLY_M_MC, TLI_PR_REPLY_M_MC);
		addMapping(STR_TLI_PR_REPLY_C, TLI_PR_REPLY_C);
		addMapping(STR_TLI_PR_REPLY_C_BC, TLI_PR_REPLY_C_BC);
		addMapping(STR_TLI_PR_REPLY_C_MC, TLI_PR_REPLY_C_MC);
		addMapping(STR_TLI_PR_GET_REPLY_DETECTED_M, TLI_PR_GET_REPLY_DETECTED_M);
		addMapping(STR_TLI_PR_GET_REPLY_DETECTED_C, TLI_PR_GET_REPLY_DETECTED_C);
		addMapping(STR_TLI_PR_GET_REPLY_MISMATCH_M, TLI_PR_GET_REPLY_MISMATCH_M);
		addMapping(STR_TLI_PR_GET_REPLY_MISMATCH_C, TLI_PR_GET_REPLY_MISMATCH_C);
		addMapping(STR_TLI_PR_GET_REPLY_M, TLI_PR_GET_REPLY_M);
		addMapping(STR_TLI_PR_GET_REPLY_C, TLI_PR_GET_REPLY_C);
		addMapping(STR_TLI_PR_GET_REPLY_CHECKED_M, TLI_PR_GET_REPLY_CHECKED_M);
		addMapping(STR_TLI_PR_GET_REPLY_CHECKED_C, TLI_PR_GET_REPLY_CHECKED_C);
		addMapping(STR_TLI_PR_RAISE_M, TLI_PR_RAISE_M);
		addMapping(STR_TLI_PR_RAISE_M_BC, TLI_PR_RAISE_M_BC);
		addMapping(STR_TLI_PR_RAISE_M_MC, TLI_PR_RAISE_M_MC);
		addMapping(STR_TLI_PR_RAISE_C, TLI_PR_RAISE_C);
		addMapping(STR_TLI_PR_RAISE_C_BC, TLI_PR_RAISE_C_BC);
		addMapping(STR_TLI_PR_RAISE_C_MC, TLI_PR_RAISE_C_MC);
		addMapping(STR_TLI_PR_CATCH_DETECTED_M, TLI_PR_CATCH_DETECTED_M);
		addMapping(STR_TLI_PR_CATCH_DETECTED_C, TLI_PR_CATCH_DETECTED_C);
		addMapping(STR_TLI_PR_CATCH_MISMATCH_M, TLI_PR_CATCH_MISMATCH_M);
		addMapping(STR_TLI_PR_CATCH_MISMATCH_C, TLI_PR_CATCH_MISMATCH_C);
		addMapping(STR_TLI_PR_CATCH_M, TLI_PR_CATCH_M);
		addMapping(STR_TLI_PR_CATCH_C, TLI_PR_CATCH_C);
		addMapping(STR_TLI_PR_CATCH_CHECKED_M, TLI_PR_CATCH_CHECKED_M);
		addMapping(STR_TLI_PR_CATCH_CHECKED_C, TLI_PR_CATCH_CHECKED_C);
		addMapping(STR_TLI_PR_CATCH_TIMEOUT_DETECTED, TLI_PR_CATCH_TIMEOUT_DETECTED);
		addMapping(STR_TLI_PR_CATCH_TIMEOUT, TLI_PR_CATCH_TIMEOUT);
		addMapping(STR_TLI_C_CREATE, TLI_C_CREATE);
		addMapping(STR_TLI_C_START, TLI_C_START);
		addMapping(STR_TLI_C_RUNNING, TLI_C_RUNNING);
		addMapping(STR_TLI_C_ALIVE, TLI_C_ALIVE);
		addMapping(STR_TLI_C_STOP, TLI_C_STOP);
		addMapping(STR_TLI_C_KILL, TLI_C_KILL);
		addMapping(STR_TLI_C_DONE_MISMATCH, TLI_C_DONE_MISMATCH);
		addMapping(STR_TLI_C_DONE, TLI_C_DONE);
		addMapping(STR_TLI_C_KILLED_MISMATCH, TLI_C_KILLED_MISMATCH);
		addMapping(STR_TLI_C_KILLED, TLI_C_KILLED);
		addMapping(STR_TLI_C_TERMINATED, TLI_C_TERMINATED);
		addMapping(STR_TLI_P_CONNECT, TLI_P_CONNECT);
		addMapping(STR_TLI_P_DISCONNECT, TLI_P_DISCONNECT);
		addMapping(STR_TLI_P_MAP, TLI_P_MAP);
		addMapping(STR_TLI_P_UNMAP, TLI_P_UNMAP);
		addMapping(STR_TLI_P_START, TLI_P_START);
		addMapping(STR_TLI_P_STOP, TLI_P_STOP);
		addMapping(STR_TLI_ENCODE, TLI_ENCODE);
		addMapping(STR_TLI_DECODE, TLI_DECODE);
		addMapping(STR_TLI_T_TIMEOUT_DETECTED, TLI_T_TIMEOUT_DETECTED);
		addMapping(STR_TLI_T_TIMEOUT_MISMATCH, TLI_T_TIMEOUT_MISMATCH);
		addMapping(STR_TLI_T_TIMEOUT, TLI_T_TIMEOUT);
		addMapping(STR_TLI_T_START, TLI_T_START);
		addMapping(STR_TLI_T_STOP, TLI_T_STOP);
		addMapping(STR_TLI_T_READ, TLI_T_READ);
		addMapping(STR_TLI_T_RUNNING, TLI_T_RUNNING);
		addMapping(STR_TLI_S_ENTER, TLI_S_ENTER);
		addMapping(STR_TLI_S_LEAVE, TLI_S_LEAVE);
		addMapping(STR_TLI_VAR, TLI_VAR);
		addMapping(STR_TLI_MODULE_PAR, TLI_MODULE_PAR);
		addMapping(STR_TLI_GET_VERDICT, TLI_GET_VERDICT);
		addMapping(STR_TLI_LOG, TLI_LOG);
		addMapping(STR_TLI_A_ENTER, TLI_A_ENTER);
		addMapping(STR_TLI_A_LEAVE, TLI_A_LEAVE);
		addMapping(STR_TLI_A_NOMATCH, TLI_A_NOMATCH);
		addMapping(STR_TLI_A_REPEAT, TLI_A_REPEAT);
		addMapping(STR_TLI_A_DEFAULTS, TLI_A_DEFAULTS);
		addMapping(STR_TLI_A_ACTIVATE, TLI_A_ACTIVATE);
		addMapping(STR_TLI_A_DEACTIVATE, TLI_A_DEACTIVATE);
		addMapping(STR_TLI_A_WAIT, TLI_A_WAIT);
		addMapping(STR_TLI_RT, TLI_RT);
		addMapping(STR_TLI_RT_DEBUG, TLI_RT_DEBUG);
		addMapping(STR_TLI_RT_INFO, TLI_RT_INFO);
		addMapping(STR_TLI_RT_WARN, TLI_RT_WARN);
		addMapping(STR_TLI_RT_ERROR, TLI_RT_ERROR);
		addMapping(STR_TLI_INFO, TLI_INFO);
		// The INFO level names (221 to 224) are registered before the map and unmap parameter
		// types (219, 220). This order has no effect on lookups.
		addMapping(STR_TLI_INFO_DEBUG, TLI_INFO_DEBUG);
		addMapping(STR_TLI_INFO_INFO, TLI_INFO_INFO);
		addMapping(STR_TLI_INFO_WARN, TLI_INFO_WARN);
		addMapping(STR_TLI_INFO_ERROR, TLI_INFO_ERROR);
		addMapping(STR_TLI_P_MAP_PARAM, TLI_P_MAP_PARAM);
		addMapping(STR_TLI_P_UNMAP_PARAM, TLI_P_UNMAP_PARAM);
		// The check-any mismatch pair (227, 228) is registered before the checked-any pair (225,
		// 226). Only the set of pairs matters, not their order.
		addMapping(STR_TLI_CHECK_ANY_MISMATCH_M, TLI_CHECK_ANY_MISMATCH_M);
		addMapping(STR_TLI_CHECK_ANY_MISMATCH_C, TLI_CHECK_ANY_MISMATCH_C);
		addMapping(STR_TLI_CHECKED_ANY_M, TLI_CHECKED_ANY_M);
		addMapping(STR_TLI_CHECKED_ANY_C, TLI_CHECKED_ANY_C);

		addMapping(STR_TLI_RND, TLI_RND);
		// Registers the sentinel pair, so Integer.MAX_VALUE and "UNKNOWN" round-trip through both
		// getters like any other type.
		addMapping(STR_UNKNOWN, LOG_UNKOWN);
	}

	/**
	 * Returns the ID registered for the exact name given. The map returns an Integer that is
	 * unboxed to int, so a name with no entry yields null and the unboxing throws
	 * NullPointerException instead of returning LOG_UNKOWN. This includes null itself and the
	 * unregistered STR_FQ_TLI_INFO. Callers that may see unknown names must check or catch this
	 * themselves.
	 */
	public static int getLogTypeID(final String logType) {
		// Example: getLogTypeID("tliSetVerdict") returns 101, while getLogTypeID("tliSetverdict")
		// throws because the key differs in case.
		return logIDMap.get(logType);
	}

	/**
	 * Returns the name registered for an ID, or null when the ID has none, such as 0, 65 or 202.
	 * No exception is thrown here, because the String result is not unboxed. The int argument is
	 * boxed to Integer for the lookup.
	 */
	public static String getLogType(final int logType) {
		// Example: getLogType(LOG_TIMEOUT), that is 52, returns "logTimeout", and getLogTypeID of
		// that string returns 52 again.
		return logTypeMap.get(logType);
	}

	/**
	 * Writes one pair into both maps so that the forward and reverse lookups stay inverses. It is
	 * private and called only from the static block, so both maps are written only during class
	 * initialization and are only read after it completes.
	 */
	private static void addMapping(final String key, final int value) {
		// Forward entry. A repeated key would replace its old ID here without removing the old
		// ID's entry from logTypeMap.
		logIDMap.put(key, value);
		// Reverse entry. A repeated ID would replace its old name here, while the old name would
		// still map forward to this ID in logIDMap.
		logTypeMap.put(value, key);
	}

}
