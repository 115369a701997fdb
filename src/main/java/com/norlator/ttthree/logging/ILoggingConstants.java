/*
 * Holds the string values shared by the logging classes: index and parameter file names, log
 * format version strings, element and attribute names, namespace prefixes, XML markup fragments,
 * verdict words and status names. Every field is implicitly public, static and final, and each
 * initializer is a compile-time constant. The Java compiler therefore copies each value into every
 * class that reads it, so a changed value only takes effect in those classes once they are
 * recompiled. A few names share one string, which makes those names indistinguishable at runtime.
 */
package com.norlator.ttthree.logging;

/**
 * Interface containing mainly string constants utilized by different logging
 * classes.
 */
public interface ILoggingConstants {
	/**
	 * The two index file names differ only by the meta_ prefix. ILoggingConstantsV0 declares the
	 * same two values, so either interface yields the same index file names.
	 */
	public static final String TT_LOG_INDEX_FILENAME = "logindex.xml";
	/**
	 * ILoggingConstantsV0 has no counterpart to this name, so only this interface supplies
	 * modpars.log.
	 */
	public static final String TT_MODULE_PARAMETERS_LOG_FILENAME = "modpars.log";
	public static final String TT_META_LOG_INDEX_FILENAME = "meta_logindex.xml";
	/**
	 * Version number for log files.
	 */
	public static final String TT_LOG_VERSION_NUM = "321TT3";
	/**
	 * Both version numbers are plain strings, so they compare as text, not as numbers. By
	 * String.compareTo, 3.10.0 sorts before 3.2.1, because the character 1 comes before 2 at the
	 * third position.
	 */
	public static final String TLI_LOG_VERSION_NUM = "3.2.1";
	/**
	 * The SENDER_ and RECEIVER_ names form matching triples for component, port and port index,
	 * with the values differing only in the sender or receiver stem.
	 */
	public static final String SENDER_COMPONENT = "senderComponent";
	public static final String SENDER_COMPONENT_PORT = "senderPort";
	/**
	 * Unlike the camel-case values around it, this one starts with a capital letter. String.equals
	 * is case-sensitive, so portConfiguration would not match it.
	 */
	public static final String PORT_CONFIGURATION = "PortConfiguration";
	public static final String SENDER_COMPONENT_PORT_INDEX = "senderPortIndex";
	public static final String SOURCE = "source";
	public static final String RECEIVER_COMPONENT = "receiverComponent";
	public static final String RECEIVER_COMPONENT_PORT = "receiverPort";
	public static final String RECEIVER_COMPONENT_PORT_INDEX = "receiverPortIndex";
	public static final String PARAMETER = "parameter";
	public static final String TLI_PARAMETER = "tliParameter";
	public static final String TRI_PARAMETER = "triParameter";
	public static final String DATA = "data";
	public static final String ENCODED_DATA = "encodedData";
	public static final String DESCRIPTION = "description";
	public static final String MESSAGE = "message";
	public static final String MESSAGE_TYPE = "messageType";
	public static final String EXPECTED_VALUE = "expectedValue";
	public static final String PASS_VALUE = "passValue";
	public static final String EXPECTED_MESSAGE = "expectedMessage";
	public static final String RECEIVED_MESSAGE = "receivedMessage";
	public static final String EXPECTED_SIGNATURE = "expectedSignature";
	public static final String EXPECTED_PARAMETERS = "expectedParameters";
	public static final String RECEIVED_SIGNATURE = "receivedSignature";
	public static final String RECEIVED_PARAMETERS = "receivedParameters";
	public static final String RETURN_VALUE = "returnValue";
	public static final String EXPECTED_RETURN_VALUE = "expectedReturnValue";
	public static final String RECEIVED_RETURN_VALUE = "receivedReturnValue";
	public static final String EXCEPTION = "exception";
	public static final String EXPECTED_EXCEPTION = "expectedException";
	public static final String RECEIVED_EXCEPTION = "receivedException";
	public static final String COMPONENT_ID = "componentId";
	public static final String COMPONENT_TYPE = "componentType";
	public static final String ERROR_MESSAGE = "errorMessage";
	public static final String DURATION = "duration";
	public static final String LOG = "log";
	public static final String BEHAVIOR = "behavior";
	public static final String TIMER_ID = "timerId";
	public static final String ERROR = "error";
	public static final String PORT_LIST = "portList";
	public static final String ACTION = "action";
	/**
	 * These are raw markup fragments for building XML text by concatenation. For a name n,
	 * START_TAG + n + CLOSE_TAG gives <n>, START_END_TAG + n + CLOSE_TAG gives </n>, and START_TAG
	 * + n + EMPTY_CLOSE_TAG gives <n/>.
	 */
	public static final String START_TAG = "<";
	public static final String START_END_TAG = "</";
	public static final String CLOSE_TAG = ">";
	public static final String EMPTY_CLOSE_TAG = "/>";
	public static final String TESTCASE_ID = "testCaseId";
	public static final String TESTCASE_INDEX = "testCaseIndex";
	public static final String MODULE_ID = "moduleId";
	public static final String TYPE = "type";
	public static final String SIGNATURE_TMPL = "signatureTmpl";
	public static final String CALL = "call";
	public static final String RETURN_VALUE_TEMPLATE = "returnValueTemplate";
	public static final String REPLY = "reply";
	public static final String RAISE = "raise";
	public static final String SOURCE_COMP = "sourceComp";
	public static final String DEST_COMP = "destComp";
	/**
	 * MATCH and UNMATCH begin with a space so they can be appended straight after a word. A value
	 * x followed by MATCH reads x MATCHES.
	 */
	public static final String MATCH = " MATCHES";
	public static final String UNMATCH = " MISMATCHES";
	public static final String ENC_RETURN_VALUE = "encReturnValue";
	public static final String ENC_EXCEPTION = "encException";
	public static final String SUT_ADDRESS = "SUTaddress";
	/**
	 * This has the same value, c, as C further down. ERROR and VV_ERROR, TO_LIST and TO_PORT, and
	 * FROM and FROM_PORT also each share one string, so a lookup keyed on the value cannot tell
	 * which of the two names was meant.
	 */
	public static final String TLI_COMPONENT_ID = "c";

	/**
	 * Each colon form equals its _SAX form plus a trailing colon, ready to go in front of a local
	 * name. For example, EVENTS_NS_PREFIX + MSG gives Events:msg, while EVENTS_NS_PREFIX_SAX is
	 * the bare Events.
	 */
	public static final String TLI_NS_PREFIX = "TLI:";
	public static final String EVENTS_NS_PREFIX = "Events:";
	public static final String TYPES_NS_PREFIX = "Types:";
	public static final String VALUES_NS_PREFIX = "Values:";
	public static final String TEMPLATES_NS_PREFIX = "Templates:";
	public static final String TLI_NS_PREFIX_SAX = "TLI";
	public static final String EVENTS_NS_PREFIX_SAX = "Events";
	public static final String TYPES_NS_PREFIX_SAX = "Types";
	public static final String VALUES_NS_PREFIX_SAX = "Values";
	public static final String TEMPLATES_NS_PREFIX_SAX = "Templates";

	/**
	 * Most values from here on are short names, several of them shorter spellings of names
	 * declared above, such as msg beside message, dur beside duration and src beside source. Both
	 * spellings are declared and they differ as strings, so putting one in place of the other
	 * changes the text produced or matched.
	 */
	public static final String EVENT_ADDITIONAL_MESSAGE = "am";
	public static final String EVENT_MESSAGE = "m";
	public static final String TS = "ts";
	public static final String LINE = "line";
	public static final String C = "c";
	public static final String SRC = "src";
	public static final String SIGNATURE = "signature";
	public static final String PARS_VALUE = "parsValue";
	public static final String TRANSMISSION_FAILURE = "transmission-failure";
	public static final String ADDRESS = "address";
	public static final String ENCODER_FAILURE = "encoder-failure";
	public static final String DECODER_FAILURE = "decoder-failure";
	public static final String EXC_VALUE = "excValue";
	public static final String REPL_VALUE = "replValue";
	public static final String FROM = "from";
	public static final String MSG_VALUE = "msgValue";
	public static final String ADDRESS_VALUE = "addressValue";
	public static final String ADDRESS_VALUES = "addressValues";
	public static final String PARS = "pars";
	public static final String COMP = "comp";
	public static final String FROM_COMP = "fromComp";
	public static final String ELEMENT = "element";
	public static final String ADDRESS_TMPL = "addressTmpl";
	public static final String FROM_TMPL = "fromTmpl";
	public static final String DIFFS = "diffs";
	public static final String MSG = "msg";
	public static final String NAME = "name";
	public static final String TIMER = "timer";
	public static final String ADDRESSES = "addresses";
	public static final String MSG_TMPL = "msgTmpl";
	public static final String C2 = "c2";
	public static final String PARS_TMPL = "parsTmpl";
	public static final String EXC = "exc";
	public static final String TC_ID = "tcId";
	public static final String DUR = "dur";
	public static final String ELAPSED = "elapsed";
	/**
	 * The name says REPLY, but the value is replTmpl, which follows REPL below (repl) rather than
	 * REPLY (reply).
	 */
	public static final String REPLY_TMPL = "replTmpl";
	public static final String C1 = "c1";
	public static final String REPL = "repl";
	public static final String COMP_TMPL = "compTmpl";
	/**
	 * TO_LIST holds to, whereas ILoggingConstantsV0 gives TO_LIST the value toList. The same
	 * constant name therefore yields different text depending on which interface supplies it.
	 */
	public static final String TO_LIST = "to";
	public static final String EXC_TMPL = "excTmpl";
	public static final String PORT = "port";
	public static final String PORT1 = "port1";
	public static final String PORT2 = "port2";
	/**
	 * AT_PORT, TO_PORT and FROM_PORT have no counterparts in ILoggingConstantsV0. TO_PORT and
	 * FROM_PORT equal TO_LIST and FROM respectively.
	 */
	public static final String AT_PORT = "at";
	public static final String TO_PORT = "to";
	public static final String FROM_PORT = "from";
	public static final String VAL = "val";
	public static final String SEED = "seed";
	public static final String VALUE = "value";
	public static final String EXPR = "expr";
	public static final String VERDICT = "verdict";
	public static final String STATUS = "status";
	public static final String KIND = "kind";
	public static final String CODEC = "codec";
	public static final String TIMER_TMPL = "timerTmpl";
	public static final String REF = "ref";
	public static final String ID = "id";
	
	/**
	 * There are six verdict words here, including user_error, and VV_ERROR equals ERROR.
	 */
	public static final String VV_PASS = "pass";
	public static final String VV_FAIL  = "fail";
	public static final String VV_INCONC = "inconc";
	public static final String VV_ERROR = "error";
	public static final String VV_USER_ERROR = "user_error";
	public static final String VV_NONE = "none";
	
	/**
	 * These values are all lower case with no separators: ANY_OR_OMIT is anyoromit and IF_PRESENT
	 * is ifpresent. The underscores in the constant names never appear in the text.
	 */
	public static final String ANY = "any";
	public static final String ALL = "all";
	public static final String ANY_OR_OMIT = "anyoromit";
	public static final String OMIT = "omit";
	public static final String NULL = "null";
	public static final String TEMPLATE_DEF = "templateDef";
	public static final String RANGE = "range";
	public static final String IF_PRESENT = "ifpresent";
	public static final String OF_LENGTH = "oflength";
	public static final String ONE_OF = "oneof";
	public static final String COMPLEMENT = "complement";
	public static final String SUBSET = "subset";
	public static final String SUPERSET = "superset";
	public static final String PERMUTATION = "permutation";
	public static final String PATTERN = "pattern";
	public static final String MATCH_TEMPLATE = "match";
	public static final String TMPL = "tmpl";
	
	/**
	 * These four values use mixed case joined by an underscore, unlike the camel-case names
	 * elsewhere, and equality checks on them are case-sensitive.
	 */
	public static final String TCI_OK = "TCI_Ok";
	public static final String TRI_OK = "TRI_Ok";
	public static final String TCI_ERROR = "TCI_Error";
	public static final String TRI_ERROR = "TRI_Error";
	public static final String INDEX = "index";
	public static final String PAR = "par";
	public static final String IN = "in";
	public static final String OUT = "out";
	public static final String IN_OUT = "inout";
	public static final String ALIVE = "alive";
	public static final String MODE = "mode";
	public static final String DONE = "done";
	public static final String ADDR = "addr";
	public static final String TCI_PARS = "tciPars";
	public static final String TRI_PARS = "triPars";
	public static final String LEVEL = "level";
	/**
	 * A CDATA section ends at the first ]]> inside it, so text placed between START_CDATA and
	 * END_CDATA must not itself contain ]]>. Otherwise an XML parser closes the section early.
	 */
	public static final String START_CDATA = "<![CDATA[";
	public static final String END_CDATA = "]]>";
	
	public static final String NUMBER = "number";
	public static final String MODULE = "module";
	public static final String OBJID_ELEMENT = "objid_element";
	public static final String BODY = "body";
	
	/**
	 * There are four T-suffixed and five C-suffixed status values, with REASON declared between
	 * the two groups. None of them equals NULL, since nullT and nullC carry their suffix.
	 */
	public static final String RUNNING_T = "runningT";
	public static final String INACTIVE_T = "inactiveT";
	public static final String EXPIRED_T = "expiredT";
	public static final String NULL_T = "nullT";
	public static final String REASON = "reason";
	public static final String INACTIVE_C = "inactiveC";
	public static final String RUNNING_C = "runningC";
	public static final String STOPPED_C = "stoppedC";
	public static final String KILLED_C = "killedC";
	public static final String NULL_C = "nullC";
}
