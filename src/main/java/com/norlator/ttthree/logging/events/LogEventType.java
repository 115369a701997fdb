/*
 * Defines the fixed catalogue of log event types, each pairing a numeric id with a name string. As
 * each constant is created, its constructor derives a priority from the id and two classifications
 * from the name. The static block then indexes every constant by id, so valueOf(int) can turn a
 * raw id read from a log back into a type. The boolean predicates sort constants into scope,
 * match, checked match, match operation, timer and data-carrying sets by switching on the constant
 * itself. Constants are constructed before the static block runs, so constructor code may call
 * static methods and read other classes' constants but must not touch the id map.
 */
package com.norlator.ttthree.logging.events;

import com.norlator.ttthree.logging.entry.LogTypeHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All available log event types, each with its numeric id, its name and the
 * priority and classifications derived from them.
 */
public enum LogEventType {

   /**
    * UNKNOWN's id is Integer.MAX_VALUE, so valueOf(int) returns it only for exactly that id. Any
    * other id with no constant gives null, not UNKNOWN.
    */
   UNKNOWN(Integer.MAX_VALUE, "UNKNOWN"),

   tliAActivate(210, "tliAActivate"),

   tliAction(102, "tliAction"),

   tliADeactivate(211, "tliADeactivate"),

   tliADefaults(209, "tliADefaults"),

   tliAEnter(205, "tliAEnter"),

   tliALeave(206, "tliALeave"),

   tliANomatch(207, "tliANomatch"),

   tliARepeat(208, "tliARepeat"),

   tliAWait(212, "tliAWait"),

   tliCAlive(175, "tliCAlive"),

   tliCCreate(172, "tliCCreate"),

   tliCDone(179, "tliCDone"),

   tliCDoneMismatch(178, "tliCDoneMismatch"),

   tliCKill(177, "tliCKill"),

   tliCKilled(181, "tliCKilled"),

   tliCKilledMismatch(180, "tliCKilledMismatch"),

   tliCRunning(174, "tliCRunning"),

   tliCStart(173, "tliCStart"),

   tliCStop(176, "tliCStop"),

   tliCTerminated(182, "tliCTerminated"),

   tliCtrlStart(111, "tliCtrlStart"),

   tliCtrlStop(112, "tliCtrlStop"),

   tliCtrlTerminated(113, "tliCtrlTerminated"),

   tliDecode(190, "tliDecode"),

   tliEncode(189, "tliEncode"),

   tliGetVerdict(203, "tliGetVerdict"),

   tliInfo(218, "tliInfo"),

   tliInfo_DEBUG(221, "tliInfo_DEBUG"),

   tliInfo_INFO(222, "tliInfo_INFO"),

   tliInfo_WARN(223, "tliInfo_WARN"),

   tliInfo_ERROR(224, "tliInfo_ERROR"),

   tliLog(204, "tliLog"),

   tliMatch(103, "tliMatch"),

   tliMatchMismatch(104, "tliMatchMismatch"),

   tliMDetected_c(121, "tliMDetected_c"),

   tliMDetected_m(120, "tliMDetected_m"),

   tliMMismatch_c(123, "tliMMismatch_c"),

   tliMMismatch_m(122, "tliMMismatch_m"),

   tliModulePar(201, "tliModulePar"),

   tliMReceive_c(125, "tliMReceive_c"),

   tliMReceive_m(124, "tliMReceive_m"),

   tliMReceiveChecked_c(127, "tliMReceiveChecked_c"),

   tliMReceiveChecked_m(126, "tliMReceiveChecked_m"),

   tliMSend_c(117, "tliMSend_c"),

   tliMSend_c_BC(118, "tliMSend_c_BC"),

   tliMSend_c_MC(119, "tliMSend_c_MC"),

   tliMSend_m(114, "tliMSend_m"),

   tliMSend_m_BC(115, "tliMSend_m_BC"),

   tliMSend_m_MC(116, "tliMSend_m_MC"),

   tliPClear(100, "tliPClear"),

   tliPConnect(183, "tliPConnect"),

   tliPDisconnect(184, "tliPDisconnect"),

   tliPHalt(105, "tliPHalt"),

   tliPMap(185, "tliPMap"),

   tliPMapParam(219, "tliPMapParam"),

   tliPrCall_c(131, "tliPrCall_c"),

   tliPrCall_c_BC(132, "tliPrCall_c_BC"),

   tliPrCall_c_MC(133, "tliPrCall_c_MC"),

   tliPrCall_m(128, "tliPrCall_m"),

   tliPrCall_m_BC(129, "tliPrCall_m_BC"),

   tliPrCall_m_MC(130, "tliPrCall_m_MC"),

   tliPrCatch_c(167, "tliPrCatch_c"),

   tliPrCatch_m(166, "tliPrCatch_m"),

   tliPrCatchChecked_c(169, "tliPrCatchChecked_c"),

   tliPrCatchChecked_m(168, "tliPrCatchChecked_m"),

   tliPrCatchDetected_c(163, "tliPrCatchDetected_c"),

   tliPrCatchDetected_m(162, "tliPrCatchDetected_m"),

   tliPrCatchMismatch_c(165, "tliPrCatchMismatch_c"),

   tliPrCatchMismatch_m(164, "tliPrCatchMismatch_m"),

   tliPrCatchTimeout(171, "tliPrCatchTimeout"),

   tliPrCatchTimeoutDetected(170, "tliPrCatchTimeoutDetected"),

   tliPrGetCall_c(139, "tliPrGetCall_c"),

   tliPrGetCall_m(138, "tliPrGetCall_m"),

   tliPrGetCallChecked_c(141, "tliPrGetCallChecked_c"),

   tliPrGetCallChecked_m(140, "tliPrGetCallChecked_m"),

   tliPrGetCallDetected_c(135, "tliPrGetCallDetected_c"),

   tliPrGetCallDetected_m(134, "tliPrGetCallDetected_m"),

   tliPrGetCallMismatch_c(137, "tliPrGetCallMismatch_c"),

   tliPrGetCallMismatch_m(136, "tliPrGetCallMismatch_m"),

   tliPrGetReply_c(153, "tliPrGetReply_c"),

   tliPrGetReply_m(152, "tliPrGetReply_m"),

   tliPrGetReplyChecked_c(155, "tliPrGetReplyChecked_c"),

   tliPrGetReplyChecked_m(154, "tliPrGetReplyChecked_m"),

   tliPrGetReplyDetected_c(149, "tliPrGetReplyDetected_c"),

   tliPrGetReplyDetected_m(148, "tliPrGetReplyDetected_m"),

   tliPrGetReplyMismatch_c(151, "tliPrGetReplyMismatch_c"),

   tliPrGetReplyMismatch_m(150, "tliPrGetReplyMismatch_m"),

   tliPrRaise_c(159, "tliPrRaise_c"),

   tliPrRaise_c_BC(160, "tliPrRaise_c_BC"),

   tliPrRaise_c_MC(161, "tliPrRaise_c_MC"),

   tliPrRaise_m(156, "tliPrRaise_m"),

   tliPrRaise_m_BC(157, "tliPrRaise_m_BC"),

   tliPrRaise_m_MC(158, "tliPrRaise_m_MC"),

   tliPrReply_c(145, "tliPrReply_c"),

   tliPrReply_c_BC(146, "tliPrReply_c_BC"),

   tliPrReply_c_MC(147, "tliPrReply_c_MC"),

   tliPrReply_m(142, "tliPrReply_m"),

   tliPrReply_m_BC(143, "tliPrReply_m_BC"),

   tliPrReply_m_MC(144, "tliPrReply_m_MC"),

   tliPStart(187, "tliPStart"),

   tliPStop(188, "tliPStop"),

   tliPUnmap(186, "tliPUnmap"),

   tliPUnmapParam(220, "tliPUnmapParam"),

   tliSEnter(198, "tliSEnter"),

   tliSetVerdict(101, "tliSetVerdict"),

   tliSLeave(199, "tliSLeave"),

   tliTcExecute(106, "tliTcExecute"),

   tliTcStart(107, "tliTcStart"),

   tliTcStarted(109, "tliTcStarted"),

   tliTcStop(108, "tliTcStop"),

   tliTcTerminated(110, "tliTcTerminated"),

   tliTRead(196, "tliTRead"),

   tliTRunning(197, "tliTRunning"),

   tliTStart(194, "tliTStart"),

   tliTStop(195, "tliTStop"),

   tliTTimeout(193, "tliTTimeout"),

   tliTTimeoutDetected(191, "tliTTimeoutDetected"),

   tliTTimeoutMismatch(192, "tliTTimeoutMismatch"),

   tliVar(200, "tliVar"),

   tliCheckAnyMismatch_m(227, "tliCheckAnyMismatch_m"),

   tliCheckAnyMismatch_c(228, "tliCheckAnyMismatch_c"),

   tliCheckedAny_m(225, "tliCheckedAny_m"),

   tliCheckedAny_c(226, "tliCheckedAny_c"),

   tliRnd(229, "tliRnd");

   /**
    * Filled once by the static block and only read afterwards. It is the sole route from a numeric
    * id to a constant, because the built-in valueOf(String) looks up by constant name.
    */
   private static final Map<Integer, LogEventType> intId2Event;

   static {

      intId2Event = new HashMap<Integer, LogEventType>();

      // By this point all constants exist, since enum constants are initialised before any static
      // block. Reading values() here is therefore safe, while doing the same inside the
      // constructor would not be.
      for (Iterator<LogEventType> iterator = Arrays.asList(LogEventType.values()).iterator(); iterator.hasNext();) {
         LogEventType le = iterator.next();
         // HashMap.put replaces an earlier entry with the same key. If two constants ever shared
         // an id, valueOf(int) would return the one declared later.
         intId2Event.put(le.getLogTypeID(), le);
      }
   }

   private final String                    logType;
   private final int                       logTypeID;
   /**
    * Fixed at construction by logTypePriority. It is one of 0, 1, 2, 3, 9, 10 or 11, since those
    * are the only values that switch returns.
    */
   private final int                       priority;
   /**
    * Null when CommunicationClassification has no constant spelled like logType. Callers of the
    * getter must handle that.
    */
   private final CommunicationClassification communicationClassification;
   /**
    * Unlike communicationClassification, never null: the constructor fails rather than leaving it
    * unset.
    */
   private final FilterClassification filterClassification;

   /**
    * Runs once per constant during class initialisation. It reads no static field of this enum,
    * which is required because intId2Event is still unassigned while constants are built.
    */
   private LogEventType(final int logTypeID, final String logType) {
      this.logTypeID = logTypeID;
      this.logType = logType;
      // logTypePriority relies only on its argument and on LogTypeHelper case constants, which is
      // why it can be called before this enum's static block has run.
      this.priority = LogEventType.logTypePriority(logTypeID);
      // The name is looked up leniently: a missing constant becomes null instead of an exception.
      this.communicationClassification = LogEventType.getClassification(CommunicationClassification.class, logType);
      // FilterClassification.valueOf throws IllegalArgumentException if no constant matches
      // logType. Here that would abort initialisation of the whole enum with an
      // ExceptionInInitializerError. Every name added to this enum therefore needs a matching
      // FilterClassification constant.
      this.filterClassification = FilterClassification.valueOf(logType);

   }

   /**
    * Generic lookup of an enum constant by name in any enum class. It returns null where the class
    * has no such constant.
    */
   private static <T extends Enum<T> >T getClassification(final Class<T> clasificationClass, final String logType) {
      try {
         // Enum.valueOf throws IllegalArgumentException for an unknown name and
         // NullPointerException for a null name. The catch below turns both into a null result.
         return Enum.valueOf(clasificationClass, logType);
      } catch (Exception e) {
         // no classification constant of that name
      }
      return null;
   }

   /**
    * Returns the name string given at construction. That string is also the key used for both
    * classification lookups, whereas toString() appends the id.
    */
   public final String getLogType() {
      return this.logType;
   }

   public final int getLogTypeID() {
      return this.logTypeID;
   }

   public int getPriority() {
      return this.priority;
   }

   /**
    * Output is meant for display, not for lookup. For tliCDone it returns "tliCDone -> 179", which
    * neither valueOf(String) nor valueOf(int) accepts.
    */
   @Override
   public String toString() {
      return this.logType + " -> " + this.logTypeID;
   }

   /**
    * Reverse of getLogTypeID() via intId2Event. An id with no constant, e.g. 0, returns null, so
    * callers must null-check or fall back to UNKNOWN themselves.
    */
   public static final LogEventType valueOf(final int id) {
      return LogEventType.intId2Event.get(id);
   }

   /**
    * values() yields a fresh array on each call and Arrays.asList wraps it in a fixed-size list.
    * The list follows declaration order, add and remove throw UnsupportedOperationException, and
    * changes never reach the enum.
    */
   public static List<LogEventType> getLoggingEventList() {
      return Arrays.asList(LogEventType.values());
   }

   /**
    * May return null; see getClassification.
    */
   public CommunicationClassification getCommunicationClassification() {
      return this.communicationClassification;
   }

   public FilterClassification getFilterClassification() {
      return this.filterClassification;
   }

   /**
    * Maps an id to a priority. Ids not listed, including UNKNOWN's, get 0. The component events
    * use 9 to 11, above the 1 to 3 of the communication events; for example tliCDone (179) gives
    * 11 and tliMSend_c (117) gives 1. Keys are the ids of LogTypeHelper.
    */
   private static int logTypePriority(final int logTypeID) {

      // Case labels must be compile-time constants, so every LogTypeHelper id used here is a
      // constant. Two labels with the same value would not compile, so each id reaches at most one
      // group.
      switch (logTypeID) {
         case LogTypeHelper.TLI_T_TIMEOUT:
         case LogTypeHelper.TLI_T_TIMEOUT_MISMATCH:
         case LogTypeHelper.TLI_M_RECEIVE_M:
         case LogTypeHelper.TLI_M_RECEIVE_C:
         case LogTypeHelper.TLI_M_RECEIVE_CHECKED_M:
         case LogTypeHelper.TLI_M_RECEIVE_CHECKED_C:
         case LogTypeHelper.TLI_M_MISMATCH_C:
         case LogTypeHelper.TLI_M_MISMATCH_M:
         case LogTypeHelper.TLI_MATCH_MISMATCH:
         case LogTypeHelper.TLI_MATCH:
         case LogTypeHelper.TLI_A_NOMATCH:
         case LogTypeHelper.TLI_PR_CATCH_M:
         case LogTypeHelper.TLI_PR_CATCH_CHECKED_M:
         case LogTypeHelper.TLI_PR_CATCH_MISMATCH_M:
         case LogTypeHelper.TLI_PR_GET_CALL_C:
         case LogTypeHelper.TLI_PR_GET_CALL_MISMATCH_M:
         case LogTypeHelper.TLI_PR_GET_CALL_M:
         case LogTypeHelper.TLI_PR_GET_CALL_CHECKED_C:
         case LogTypeHelper.TLI_PR_GET_CALL_MISMATCH_C:
         case LogTypeHelper.TLI_PR_GET_REPLY_CHECKED_M:
         case LogTypeHelper.TLI_PR_GET_REPLY_MISMATCH_M:
         case LogTypeHelper.TLI_PR_GET_REPLY_C:
         case LogTypeHelper.TLI_PR_GET_CALL_CHECKED_M:
         case LogTypeHelper.TLI_PR_GET_REPLY_MISMATCH_C:
         case LogTypeHelper.TLI_PR_GET_REPLY_CHECKED_C:
         case LogTypeHelper.TLI_PR_GET_REPLY_M:
         case LogTypeHelper.TLI_PR_CATCH_MISMATCH_C:
         case LogTypeHelper.TLI_PR_CATCH_C:
         case LogTypeHelper.TLI_PR_CATCH_CHECKED_C:
         case LogTypeHelper.TLI_PR_CATCH_TIMEOUT:
            // Receive, catch, get-call and get-reply outcomes that are not "detected", including
            // their mismatches, plus tliMatch, tliMatchMismatch, tliANomatch and the timer timeout
            // events. This is the highest of the communication groups.
            return 3;

         case LogTypeHelper.TLI_T_TIMEOUT_DETECTED:
         case LogTypeHelper.TLI_PR_CATCH_DETECTED_C:
         case LogTypeHelper.TLI_PR_CATCH_DETECTED_M:
         case LogTypeHelper.TLI_PR_CATCH_TIMEOUT_DETECTED:
         case LogTypeHelper.TLI_PR_GET_CALL_DETECTED_M:
         case LogTypeHelper.TLI_PR_GET_REPLY_DETECTED_M:
         case LogTypeHelper.TLI_M_DETECTED_C:
         case LogTypeHelper.TLI_M_DETECTED_M:
         case LogTypeHelper.TLI_PR_GET_REPLY_DETECTED_C:
         case LogTypeHelper.TLI_PR_GET_CALL_DETECTED_C:
            // The "detected" variants of message, procedure and timeout events rank one below the
            // outcomes above.
            return 2;

         case LogTypeHelper.TLI_M_SEND_C:
         case LogTypeHelper.TLI_M_SEND_C_BC:
         case LogTypeHelper.TLI_M_SEND_C_MC:
         case LogTypeHelper.TLI_PR_CALL_C_BC:
         case LogTypeHelper.TLI_PR_CALL_C_MC:
         case LogTypeHelper.TLI_PR_CALL_C:
         case LogTypeHelper.TLI_PR_REPLY_C_BC:
         case LogTypeHelper.TLI_PR_REPLY_C_MC:
         case LogTypeHelper.TLI_PR_REPLY_C:
         case LogTypeHelper.TLI_PR_RAISE_C_BC:
         case LogTypeHelper.TLI_PR_RAISE_C:
         case LogTypeHelper.TLI_PR_RAISE_C_MC:
            // Only the _c variants of send, call, reply and raise are named here.
            return 1;

         // Component end states rank highest overall. tliCDone and tliCKilled, at 11, outrank
         // termination (10) and kill or stop requests (9).
         case LogTypeHelper.TLI_C_DONE:
         case LogTypeHelper.TLI_C_KILLED:
            return 11;

         case LogTypeHelper.TLI_C_TERMINATED:
            return 10;

         case LogTypeHelper.TLI_C_KILL:
         case LogTypeHelper.TLI_C_STOP:
            return 9;
      }

      // Reached by every id no case names, including ids with no LogTypeHelper case at all, such
      // as Integer.MAX_VALUE.
      return 0;
   }

   /**
    * True only for scope entry and exit. Both events are also in hasData().
    */
   public boolean isScopeEvent() {
      switch (this) {
         case tliSEnter:
         case tliSLeave:
            return true;

         default:
            return false;
      }
   }

   /**
    * Matching outcomes only: every match, receive, catch, get-call and get-reply event without
    * Mismatch or Detected in its name. Each of these is also a match operation.
    */
   public boolean isMatch() {
      switch (this) {
         case tliMatch:
         case tliMReceive_c:
         case tliMReceive_m:
         case tliMReceiveChecked_c:
         case tliMReceiveChecked_m:
         case tliPrCatch_c:
         case tliPrCatch_m:
         case tliPrCatchChecked_c:
         case tliPrCatchChecked_m:
         case tliPrGetCall_c:
         case tliPrGetCall_m:
         case tliPrGetCallChecked_c:
         case tliPrGetCallChecked_m:
         case tliPrGetReply_c:
         case tliPrGetReply_m:
         case tliPrGetReplyChecked_c:
         case tliPrGetReplyChecked_m:
            return true;

         default:
            return false;
      }
   }

   /**
    * Exactly the Checked members of isMatch(), so a true result here implies isMatch() and
    * isMatchOperation() are true as well.
    */
   public boolean isCheckedMatchOperation() {
      switch (this) {

         case tliMReceiveChecked_c:
         case tliMReceiveChecked_m:
         case tliPrCatchChecked_c:
         case tliPrCatchChecked_m:
         case tliPrGetCallChecked_c:
         case tliPrGetCallChecked_m:
         case tliPrGetReplyChecked_c:
         case tliPrGetReplyChecked_m:
            return true;

         default:
            return false;
      }
   }

   /**
    * Superset of isMatch() that adds each corresponding Mismatch event. Detected events and
    * tliANomatch stay false here, as in isMatch().
    */
   public boolean isMatchOperation() {
      switch (this) {
         case tliMatch:
         case tliMatchMismatch:
         case tliMMismatch_c:
         case tliMMismatch_m:
         case tliMReceive_c:
         case tliMReceive_m:
         case tliMReceiveChecked_c:
         case tliMReceiveChecked_m:
         case tliPrCatch_c:
         case tliPrCatch_m:
         case tliPrCatchChecked_c:
         case tliPrCatchChecked_m:
         case tliPrCatchMismatch_c:
         case tliPrCatchMismatch_m:
         case tliPrGetCall_c:
         case tliPrGetCall_m:
         case tliPrGetCallChecked_c:
         case tliPrGetCallChecked_m:
         case tliPrGetCallMismatch_c:
         case tliPrGetCallMismatch_m:
         case tliPrGetReply_c:
         case tliPrGetReply_m:
         case tliPrGetReplyChecked_c:
         case tliPrGetReplyChecked_m:
         case tliPrGetReplyMismatch_c:
         case tliPrGetReplyMismatch_m:
            return true;

         default:
            return false;
      }
   }

   /**
    * All timer events plus the two procedure catch timeout events, which are not listed in the
    * match predicates above.
    */
   public boolean isTimerOperation() {
      switch (this) {
         case tliPrCatchTimeout:
         case tliPrCatchTimeoutDetected:
         case tliTRead:
         case tliTRunning:
         case tliTStart:
         case tliTStop:
         case tliTTimeout:
         case tliTTimeoutDetected:
         case tliTTimeoutMismatch:
            return true;

         default:
            return false;
      }
   }

   /**
    * True for every send, call, reply and raise variant, every match operation, the two message
    * Detected events, and variable, scope, encode, decode and module parameter events. Other
    * Detected, timer, component, verdict and info events, and UNKNOWN, fall to the default.
    */
   public boolean hasData() {
      switch (this) {
         case tliMatch:
         case tliMatchMismatch:
         case tliMDetected_c:
         case tliMDetected_m:
         case tliMSend_c:
         case tliMSend_c_BC:
         case tliMSend_c_MC:
         case tliMSend_m:
         case tliMSend_m_BC:
         case tliMSend_m_MC:
         case tliMMismatch_c:
         case tliMMismatch_m:
         case tliMReceive_c:
         case tliMReceive_m:
         case tliMReceiveChecked_c:
         case tliMReceiveChecked_m:
         case tliPrCall_c:
         case tliPrCall_c_BC:
         case tliPrCall_c_MC:
         case tliPrCall_m:
         case tliPrCall_m_BC:
         case tliPrCall_m_MC:
         case tliPrCatch_c:
         case tliPrCatch_m:
         case tliPrCatchChecked_c:
         case tliPrCatchChecked_m:
         case tliPrCatchMismatch_c:
         case tliPrCatchMismatch_m:
         case tliPrGetCall_c:
         case tliPrGetCall_m:
         case tliPrGetCallChecked_c:
         case tliPrGetCallChecked_m:
         case tliPrGetCallMismatch_c:
         case tliPrGetCallMismatch_m:
         case tliPrGetReply_c:
         case tliPrGetReply_m:
         case tliPrGetReplyChecked_c:
         case tliPrGetReplyChecked_m:
         case tliPrGetReplyMismatch_c:
         case tliPrGetReplyMismatch_m:
         case tliPrRaise_c:
         case tliPrRaise_c_BC:
         case tliPrRaise_c_MC:
         case tliPrRaise_m:
         case tliPrRaise_m_BC:
         case tliPrRaise_m_MC:
         case tliPrReply_c:
         case tliPrReply_c_BC:
         case tliPrReply_c_MC:
         case tliPrReply_m:
         case tliPrReply_m_BC:
         case tliPrReply_m_MC:
         case tliVar:
         case tliSEnter:
         case tliSLeave:
         case tliDecode:
         case tliEncode:
         case tliModulePar:
            return true;

         default:
            return false;
      }
   }
}
