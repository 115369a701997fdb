/*
 * Declares the same kind of shared string values as ILoggingConstants, mostly with identical names
 * and values, but the set differs. It has different version strings, TO_LIST set to toList, two
 * separate signature template names and a plain TEMPLATE value, and it lacks the port-direction,
 * status and user_error names. The fields are inherited by any implementing class. A class
 * implementing both interfaces that uses a name they both declare, such as ERROR, by its simple
 * name fails to compile as ambiguous, so such code must qualify it, for example as
 * ILoggingConstantsV0.ERROR.
 */
package com.norlator.ttthree.logging;

/**
 * Interface containing mainly string constants utilized by different logging
 * classes.
 */
public interface ILoggingConstantsV0 {
	/**
	 * These are the same two index file names as in ILoggingConstants, so switching interfaces
	 * does not change them. This interface has no module-parameters file name.
	 */
	public static final String TT_LOG_INDEX_FILENAME = "logindex.xml";
	public static final String TT_META_LOG_INDEX_FILENAME = "meta_logindex.xml";
	/**
	 * Version number for log files.
	 */
	public static final String TT_LOG_VERSION_NUM = "2.0";
	/**
	 * Here TT_LOG_VERSION_NUM is 2.0 and TLI_LOG_VERSION_NUM is 3.1.1, against 321TT3 and 3.2.1 in
	 * ILoggingConstants. As strings, 3.1.1 compareTo 3.2.1 is negative, because the third
	 * characters are 1 and 2.
	 */
	public static final String TLI_LOG_VERSION_NUM = "3.1.1";

	/**
	 * The sender and receiver names match ILoggingConstants exactly, but there is no
	 * PORT_CONFIGURATION among them.
	 */
	public static final String SENDER_COMPONENT = "senderComponent";
	public static final String SENDER_COMPONENT_PORT = "senderPort";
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
	 * These are the same markup fragments as in ILoggingConstants. For example, START_END_TAG +
	 * LOG + CLOSE_TAG builds </log>.
	 */
	public static final String START_TAG = "<";
	public static final String START_END_TAG = "</";
	public static final String CLOSE_TAG = ">";
	public static final String EMPTY_CLOSE_TAG = "/>";
	public static final String TESTCASE_ID = "testCaseId";
	public static final String TESTCASE_INDEX = "testCaseIndex";
	public static final String MODULE_ID = "moduleId";
	public static final String TYPE = "type";
	/**
	 * There are two names for signature templates here, signatureTemplate and sigTmpl, where
	 * ILoggingConstants has a single SIGNATURE_TMPL with the value signatureTmpl. None of the
	 * three strings equals another.
	 */
	public static final String SIGNATURE_TEMPLATE = "signatureTemplate";
	public static final String SIG_TMPL = "sigTmpl";
	public static final String CALL = "call";
	public static final String RETURN_VALUE_TEMPLATE = "returnValueTemplate";
	public static final String REPLY = "reply";
	public static final String RAISE = "raise";
	public static final String SOURCE_COMP = "sourceComp";
	public static final String DEST_COMP = "destComp";
	/**
	 * The leading space lets the value be appended directly after a value, so x followed by
	 * UNMATCH reads x MISMATCHES.
	 */
	public static final String MATCH = " MATCHES";
	public static final String UNMATCH = " MISMATCHES";
	public static final String ENC_RETURN_VALUE = "encReturnValue";
	public static final String ENC_EXCEPTION = "encException";
	public static final String SUT_ADDRESS = "SUTaddress";
	/**
	 * This shares the value c with C below, and ERROR and VV_ERROR share error. TO_LIST (toList)
	 * and FROM (from) collide with nothing here, because this interface declares no TO_PORT or
	 * FROM_PORT.
	 */
	public static final String TLI_COMPONENT_ID = "c";

	/**
	 * The prefix pairs are identical to ILoggingConstants. Each colon form is its _SAX form plus a
	 * colon, so VALUES_NS_PREFIX_SAX Values corresponds to Values:.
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
	 * The short names from here mirror ILoggingConstants, except that FROM_COMP, ELAPSED, SEED and
	 * the port-direction names are absent.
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
	/**
	 * As in ILoggingConstants, the value is replTmpl even though the name says REPLY.
	 */
	public static final String REPLY_TMPL = "replTmpl";
	public static final String C1 = "c1";
	public static final String REPL = "repl";
	public static final String COMP_TMPL = "compTmpl";
	/**
	 * The value toList differs from the to held by ILoggingConstants.TO_LIST, so the two
	 * interfaces give different text for this one name.
	 */
	public static final String TO_LIST = "toList";
	public static final String EXC_TMPL = "excTmpl";
	public static final String PORT = "port";
	public static final String PORT1 = "port1";
	public static final String PORT2 = "port2";
	public static final String VAL = "val";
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
	 * There are five verdict words here. This interface has no VV_USER_ERROR, so user_error has no
	 * constant in it.
	 */
	public static final String VV_PASS = "pass";
	public static final String VV_FAIL  = "fail";
	public static final String VV_INCONC = "inconc";
	public static final String VV_ERROR = "error";
	public static final String VV_NONE = "none";
	
	/**
	 * These are the same lower-case keyword values as in ILoggingConstants, but this group ends
	 * with TEMPLATE instead of MATCH_TEMPLATE and TMPL.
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
	/**
	 * TEMPLATE holds template, and no constant in ILoggingConstants has this value.
	 */
	public static final String TEMPLATE = "template";
	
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
	 * Text between these two fragments must not contain ]]>, because an XML parser ends the CDATA
	 * section at its first occurrence.
	 */
	public static final String START_CDATA = "<![CDATA[";
	public static final String END_CDATA = "]]>";
	
	/**
	 * This is the last group, and it ends with BODY. ILoggingConstants goes on past BODY with
	 * status names and REASON, which have no equivalents here.
	 */
	public static final String NUMBER = "number";
	public static final String MODULE = "module";
	public static final String OBJID_ELEMENT = "objid_element";
	public static final String BODY = "body";
}
