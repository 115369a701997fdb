/*
 * Gives every log event kind a byte of filter bits from LogFilterFlags plus a configurable flag,
 * and turns those bits into BitSets of event type IDs. The instance tests read single bits or
 * whole masks out of the byte. The four static getters each build their BitSet on first call
 * through getLogEvents. getLogEvents maps each constant carrying the requested bit to the
 * LogEventType of the same name and sets that type's ID. The getters cache the result for all
 * later calls.
 */
package com.norlator.ttthree.logging.events;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;

public enum FilterClassification {
	/**
	 * UNKNOWN carries no bits, so it fails isSet for any non-zero mask and getLogEvents never
	 * looks up a LogEventType for it.
	 */
	UNKNOWN(LogFilterFlags.NONE, false),
	tliAActivate(LogFilterFlags.TEXTUAL, true),
	tliAction(LogFilterFlags.ALL, true),
	tliADeactivate(LogFilterFlags.TEXTUAL, true),
	tliADefaults(LogFilterFlags.TEXTUAL, true),
	tliAEnter(LogFilterFlags.TEXTUAL, true),
	tliALeave(LogFilterFlags.TEXTUAL, true),
	tliANomatch(LogFilterFlags.TEXTUAL, true),
	tliARepeat(LogFilterFlags.TEXTUAL, true),
	tliAWait(LogFilterFlags.TEXTUAL, true),
	tliCAlive(LogFilterFlags.TEXTUAL, true),
	tliCCreate(LogFilterFlags.TEXTUAL, true),
	tliCDone(LogFilterFlags.TEXTUAL, true),
	tliCDoneMismatch(LogFilterFlags.TEXTUAL, true),
	tliCKill(LogFilterFlags.NON_GRAPHICAL, true),
	tliCKilled(LogFilterFlags.TEXTUAL, true),
	tliCKilledMismatch(LogFilterFlags.TEXTUAL, true),
	tliCRunning(LogFilterFlags.TEXTUAL, true),
	tliCStart(LogFilterFlags.NON_GRAPHICAL, true),
	tliCStop(LogFilterFlags.NON_GRAPHICAL, true),
	tliCTerminated(LogFilterFlags.NON_GRAPHICAL, true),
	tliCtrlStart(LogFilterFlags.NON_GRAPHICAL, true),
	tliCtrlStop(LogFilterFlags.NON_GRAPHICAL, true),
	tliCtrlTerminated(LogFilterFlags.NON_GRAPHICAL, true),
	tliDecode(LogFilterFlags.TEXTUAL, true),
	tliEncode(LogFilterFlags.TEXTUAL, true),
	tliGetVerdict(LogFilterFlags.NON_GRAPHICAL, true),
	tliInfo(LogFilterFlags.NONE, true),
	/**
	 * TEXTUAL_OR_GRAPHICAL is 0x05, so isTextual and isGraphical return true but both default
	 * tests return false; these constants land in the textual and graphical sets only.
	 */
	tliInfo_DEBUG(LogFilterFlags.TEXTUAL_OR_GRAPHICAL, false),
	tliInfo_INFO(LogFilterFlags.TEXTUAL_OR_GRAPHICAL, false),
	tliInfo_WARN(LogFilterFlags.ALL, false),
	tliInfo_ERROR(LogFilterFlags.ALL, false),
	tliLog(LogFilterFlags.ALL, true),
	tliMatch(LogFilterFlags.ALL, true),
	tliMatchMismatch(LogFilterFlags.ALL, true),
	tliMDetected_c(LogFilterFlags.TEXTUAL, true),
	tliMDetected_m(LogFilterFlags.ALL, true),
	/**
	 * The cast is needed because OR on two bytes yields an int, and a constructor argument is not
	 * narrowed implicitly; the result 0x07 sets textual, default textual and graphical but not
	 * default graphical.
	 */
	tliMMismatch_c((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliMMismatch_m((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliModulePar(LogFilterFlags.TEXTUAL, true),
	tliMReceive_c((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliMReceive_m((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliMReceiveChecked_c(LogFilterFlags.ALL, true),
	tliMReceiveChecked_m(LogFilterFlags.ALL, true),
	tliMSend_c(LogFilterFlags.ALL, true),
	tliMSend_c_BC(LogFilterFlags.NON_GRAPHICAL, true),
	tliMSend_c_MC(LogFilterFlags.NON_GRAPHICAL, true),
	tliMSend_m(LogFilterFlags.ALL, true),
	tliMSend_m_BC(LogFilterFlags.ALL, true),
	tliMSend_m_MC(LogFilterFlags.ALL, true),
	tliPClear(LogFilterFlags.TEXTUAL, true),
	tliPConnect(LogFilterFlags.NON_GRAPHICAL, true),
	tliPDisconnect(LogFilterFlags.NON_GRAPHICAL, true),
	tliPHalt(LogFilterFlags.TEXTUAL, true),
	tliPMap(LogFilterFlags.NON_GRAPHICAL, true),
	tliPMapParam(LogFilterFlags.NON_GRAPHICAL, true),
	tliPrCall_c(LogFilterFlags.ALL, true),
	tliPrCall_c_BC(LogFilterFlags.NON_GRAPHICAL, true),
	tliPrCall_c_MC(LogFilterFlags.NON_GRAPHICAL, true),
	tliPrCall_m(LogFilterFlags.ALL, true),
	tliPrCall_m_BC(LogFilterFlags.ALL, true),
	tliPrCall_m_MC(LogFilterFlags.ALL, true),
	tliPrCatch_c((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrCatch_m((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrCatchChecked_c(LogFilterFlags.ALL, true),
	tliPrCatchChecked_m(LogFilterFlags.ALL, true),
	tliPrCatchDetected_c(LogFilterFlags.TEXTUAL, true),
	tliPrCatchDetected_m(LogFilterFlags.ALL, true),
	tliPrCatchMismatch_c((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrCatchMismatch_m((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrCatchTimeout(LogFilterFlags.TEXTUAL, true),
	tliPrCatchTimeoutDetected(LogFilterFlags.TEXTUAL_OR_GRAPHICAL, true),
	tliPrGetCall_c((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrGetCall_m((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrGetCallChecked_c(LogFilterFlags.ALL, true),
	tliPrGetCallChecked_m(LogFilterFlags.ALL, true),
	tliPrGetCallDetected_c(LogFilterFlags.TEXTUAL, true),
	tliPrGetCallDetected_m(LogFilterFlags.ALL, true),
	tliPrGetCallMismatch_c((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrGetCallMismatch_m((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrGetReply_c((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrGetReply_m((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrGetReplyChecked_c(LogFilterFlags.ALL, true),
	tliPrGetReplyChecked_m(LogFilterFlags.ALL, true),
	tliPrGetReplyDetected_c(LogFilterFlags.TEXTUAL, true),
	tliPrGetReplyDetected_m(LogFilterFlags.ALL, true),
	tliPrGetReplyMismatch_c((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrGetReplyMismatch_m((byte) (LogFilterFlags.NON_GRAPHICAL | LogFilterFlags.GRAPHICAL), true),
	tliPrRaise_c(LogFilterFlags.ALL, true),
	tliPrRaise_c_BC(LogFilterFlags.NON_GRAPHICAL, true),
	tliPrRaise_c_MC(LogFilterFlags.NON_GRAPHICAL, true),
	tliPrRaise_m(LogFilterFlags.ALL, true),
	tliPrRaise_m_BC(LogFilterFlags.ALL, true),
	tliPrRaise_m_MC(LogFilterFlags.ALL, true),
	tliPrReply_c(LogFilterFlags.ALL, true),
	tliPrReply_c_BC(LogFilterFlags.NON_GRAPHICAL, true),
	tliPrReply_c_MC(LogFilterFlags.NON_GRAPHICAL, true),
	tliPrReply_m(LogFilterFlags.ALL, true),
	tliPrReply_m_BC(LogFilterFlags.ALL, true),
	tliPrReply_m_MC(LogFilterFlags.ALL, true),
	tliPStart(LogFilterFlags.TEXTUAL, true),
	tliPStop(LogFilterFlags.TEXTUAL, true),
	tliPUnmap(LogFilterFlags.NON_GRAPHICAL, true),
	tliPUnmapParam(LogFilterFlags.NON_GRAPHICAL, true),
	tliSEnter(LogFilterFlags.TEXTUAL_OR_GRAPHICAL, true),
	tliSetVerdict(LogFilterFlags.ALL, true),
	tliSLeave(LogFilterFlags.TEXTUAL_OR_GRAPHICAL, true),
	tliTcExecute(LogFilterFlags.NON_GRAPHICAL, false),
	tliTcStart(LogFilterFlags.NON_GRAPHICAL, false),
	tliTcStarted(LogFilterFlags.NON_GRAPHICAL, true),
	tliTcStop(LogFilterFlags.NON_GRAPHICAL, true),
	tliTcTerminated(LogFilterFlags.ALL, false),
	tliTRead(LogFilterFlags.TEXTUAL, true),
	tliTRunning(LogFilterFlags.TEXTUAL, true),
	tliTStart(LogFilterFlags.ALL, true),
	tliTStop(LogFilterFlags.ALL, true),
	tliTTimeout(LogFilterFlags.TEXTUAL_OR_GRAPHICAL, true),
	tliTTimeoutDetected(LogFilterFlags.ALL, true),
	tliTTimeoutMismatch(LogFilterFlags.TEXTUAL_OR_GRAPHICAL, true),
	tliVar(LogFilterFlags.TEXTUAL, true),
	tliCheckAnyMismatch_m(LogFilterFlags.ALL, true),
	tliCheckAnyMismatch_c(LogFilterFlags.ALL, true),
	tliCheckedAny_m(LogFilterFlags.ALL, true),
	tliCheckedAny_c(LogFilterFlags.ALL, true),
	tliRnd(LogFilterFlags.TEXTUAL, true);
	

	private final boolean configurable;
	/**
	 * Combination of LogFilterFlags bits, from NONE (0x00) up to ALL (0x0F); it never changes
	 * after construction.
	 */
	private final byte filterFlags;

	private FilterClassification(
		final byte filterFlags,
		final boolean configurable)
	{
		this.configurable = configurable;
		this.filterFlags = filterFlags;
	}
	
	public boolean isConfigurable()
	{
		return configurable;
	}
	
	/**
	 * Tests one bit only, so a constant holding NON_GRAPHICAL (0x03) is textual and default
	 * textual but not graphical.
	 */
	public boolean isTextual()
	{
		if ((filterFlags & LogFilterFlags.TEXTUAL) != 0)
		{
			return true;
		}

		return false;
	}
	
	public boolean isDefaultTextual()
	{
		if ((filterFlags & LogFilterFlags.DEFAULT_TEXTUAL) != 0)
		{
			return true;
		}

		return false;
	}
	
	public boolean isGraphical()
	{
		if ((filterFlags & LogFilterFlags.GRAPHICAL) != 0)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean isDefaultGraphical()
	{
		if ((filterFlags & LogFilterFlags.DEFAULT_GRAPHICAL) != 0)
		{
			return true;
		}

		return false;
	}
	
	/**
	 * True only when every bit of flags is present, not just any of them: for tliCKill with 0x03,
	 * isSet(0x03) is true but isSet(0x05) is false. A zero mask matches every constant, UNKNOWN
	 * included.
	 */
	public boolean isSet(byte flags)
	{
		if ((filterFlags & flags) == flags)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Prints the flags as a decimal byte, so tliAction gives "tliAction filterFlags: 15
	 * configurable: true".
	 */
	@Override
	public String toString()
	{
		return name() + " filterFlags: " + filterFlags + " configurable: " + configurable;
	}
	
	/**
	 * Caches filled lazily by the synchronized getters below; each stays null until its getter's
	 * first call completes.
	 */
	private static BitSet textualLogEvents = null;
	private static BitSet defaultTextualLogEvents = null;
	private static BitSet graphicalLogEvents = null;
	private static BitSet defaultGraphicalLogEvents = null;
	
	/**
	 * Builds the set once under the class lock and then returns that same BitSet on every call, so
	 * changes a caller makes to it are seen by all later callers.
	 */
	public final static synchronized BitSet getTextualLogEvents()
	{
		if (textualLogEvents == null)
		{
			textualLogEvents = getLogEvents(LogFilterFlags.TEXTUAL);
		}
		
		return textualLogEvents;
	}
	
	public final static synchronized BitSet getDefaultTextualLogEvents()
	{
		if (defaultTextualLogEvents == null)
		{
			defaultTextualLogEvents = getLogEvents(LogFilterFlags.DEFAULT_TEXTUAL);
		}
		
		return defaultTextualLogEvents;
	}
	
	public final static synchronized BitSet getGraphicalLogEvents()
	{
		if (graphicalLogEvents == null)
		{
			graphicalLogEvents = getLogEvents(LogFilterFlags.GRAPHICAL);
		}
		
		return graphicalLogEvents;
	}
	
	public final static synchronized BitSet getDefaultGraphicalLogEvents()
	{
		if (defaultGraphicalLogEvents == null)
		{
			defaultGraphicalLogEvents = getLogEvents(LogFilterFlags.DEFAULT_GRAPHICAL);
		}
		
		return defaultGraphicalLogEvents;
	}
	
	/**
	 * Walks all constants in declaration order and sets a bit for each one carrying every bit in
	 * flags; every call returns a new BitSet, which the getters then cache.
	 */
	private final static BitSet getLogEvents(byte flags)
	{
		BitSet logEvents = new BitSet();
		
		Iterator<FilterClassification> it = Arrays.asList(FilterClassification.values()).iterator();
		
		while (it.hasNext())
		{
			FilterClassification event = it.next();
			
			if (event.isSet(flags))
			{
				// Relies on a LogEventType constant with exactly this name; valueOf throws
				// IllegalArgumentException if there is none, which aborts the calling getter and
				// leaves its cache null.
				LogEventType logEventType = LogEventType.valueOf(event.name());
				// The bit position is the LogEventType ID, not this enum's ordinal, so callers
				// must index these sets by event type ID.
				logEvents.set(logEventType.getLogTypeID());
			}
		}
		
		return logEvents;
	}
}
