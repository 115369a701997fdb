/*
 * Tags each TLI communication event kind with up to five independent classifications (operation,
 * stage, domain, message kind and cast kind), so callers can test an event by category instead of
 * listing constants. Each constant passes its tags to the constructor, which stores them in final
 * fields that the getters read back. The public is and isAny take any mix of the nested enum
 * values and hand each one to the private single-category is. That method picks the field by the
 * argument's runtime type and compares with equals.
 */
package com.norlator.ttthree.logging.events;

/**
 * {@link CommunicationClassification} summarises common <em>TLI</em> property classifications of communication events
 * for easier identification of the <em>TLI</em> operation.
 */
public enum CommunicationClassification {

  /**
   * These are the send entries for SUT communication. The plain, _MC and _BC constants initiate as
   * unicast, multicast and broadcast. The detected, receive, checked and mismatch constants are
   * unicast and sit at the DETECT or MATCH stage, but they still carry Operation.SEND.
   */
  tliMSend_m(Operation.SEND, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind
      .UNICAST),
  tliMSend_m_MC(Operation.SEND, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind
      .MULTICAST),
  tliMSend_m_BC(Operation.SEND, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind
      .BROADCAST),
  tliMDetected_m(Operation.SEND, Stage.DETECT, Domain.SUT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind.UNICAST),
  tliMReceive_m(Operation.SEND, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind
      .UNICAST),
  tliMReceiveChecked_m(Operation.SEND, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.MESSAGE_BASED,
                       CastKind.UNICAST),
  tliMMismatch_m(Operation.SEND, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind.UNICAST),

  /**
   * The same set for inter-component communication; the _c constants differ from the _m ones only
   * in Domain.
   */
  tliMSend_c(Operation.SEND, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind
      .UNICAST),
  tliMSend_c_MC(Operation.SEND, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind
      .MULTICAST),
  tliMSend_c_BC(Operation.SEND, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind
      .BROADCAST),
  tliMDetected_c(Operation.SEND, Stage.DETECT, Domain.INTER_COMPONENT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind.UNICAST),
  tliMReceive_c(Operation.SEND, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind
      .UNICAST),
  tliMReceiveChecked_c(Operation.SEND, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION, Kind.MESSAGE_BASED,
                       CastKind.UNICAST),
  tliMMismatch_c(Operation.SEND, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION, Kind.MESSAGE_BASED, CastKind
      .UNICAST),

  /**
   * Procedure calls follow the message pattern: they initiate with CALL, and the getcall side is
   * recorded as the DETECT or MATCH stage of that same CALL operation.
   */
  tliPrCall_m(Operation.CALL, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind.UNICAST),
  tliPrCall_m_MC(Operation.CALL, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .MULTICAST),
  tliPrCall_m_BC(Operation.CALL, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .BROADCAST),
  tliPrGetCallDetected_m(Operation.CALL, Stage.DETECT, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED,
                         CastKind.UNICAST),
  tliPrGetCall_m(Operation.CALL, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .UNICAST),
  tliPrGetCallChecked_m(Operation.CALL, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED,
                        CastKind.UNICAST),
  tliPrGetCallMismatch_m(Operation.CALL, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED,
                         CastKind.UNICAST),

  tliPrCall_c(Operation.CALL, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION, Kind.PROCEDURE_BASED,
              CastKind.UNICAST),
  tliPrCall_c_MC(Operation.CALL, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION, Kind.PROCEDURE_BASED,
                 CastKind.MULTICAST),
  tliPrCall_c_BC(Operation.CALL, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION, Kind.PROCEDURE_BASED,
                 CastKind.BROADCAST),
  tliPrGetCallDetected_c(Operation.CALL, Stage.DETECT, Domain.INTER_COMPONENT_COMMUNICATION,
                         Kind.PROCEDURE_BASED, CastKind.UNICAST),
  tliPrGetCall_c(Operation.CALL, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .UNICAST),
  tliPrGetCallChecked_c(Operation.CALL, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION,
                        Kind.PROCEDURE_BASED, CastKind.UNICAST),
  tliPrGetCallMismatch_c(Operation.CALL, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION,
                         Kind.PROCEDURE_BASED, CastKind.UNICAST),

  /**
   * Reply entries use REPLY for both the replying and the getreply side, so is(Operation.REPLY,
   * Stage.MATCH) selects only the getreply, checked and mismatch constants.
   */
  tliPrReply_m(Operation.REPLY, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .UNICAST),
  tliPrReply_m_MC(Operation.REPLY, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .MULTICAST),
  tliPrReply_m_BC(Operation.REPLY, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .BROADCAST),
  tliPrGetReplyDetected_m(Operation.REPLY, Stage.DETECT, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED,
                          CastKind.UNICAST),
  tliPrGetReply_m(Operation.REPLY, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .UNICAST),
  tliPrGetReplyChecked_m(Operation.REPLY, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED,
                         CastKind.UNICAST),
  tliPrGetReplyMismatch_m(Operation.REPLY, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED,
                          CastKind.UNICAST),

  tliPrReply_c(Operation.REPLY, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION, Kind.PROCEDURE_BASED,
               CastKind.UNICAST),
  tliPrReply_c_MC(Operation.REPLY, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION,
                  Kind.PROCEDURE_BASED, CastKind.MULTICAST),
  tliPrReply_c_BC(Operation.REPLY, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION,
                  Kind.PROCEDURE_BASED, CastKind.BROADCAST),
  tliPrGetReplyDetected_c(Operation.REPLY, Stage.DETECT, Domain.INTER_COMPONENT_COMMUNICATION,
                          Kind.PROCEDURE_BASED, CastKind.UNICAST),
  tliPrGetReply_c(Operation.REPLY, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION, Kind.PROCEDURE_BASED,
                  CastKind.UNICAST),
  tliPrGetReplyChecked_c(Operation.REPLY, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION,
                         Kind.PROCEDURE_BASED, CastKind.UNICAST),
  tliPrGetReplyMismatch_c(Operation.REPLY, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION,
                          Kind.PROCEDURE_BASED, CastKind.UNICAST),

  /**
   * Raise and catch entries share RAISE; the catch constants are the DETECT and MATCH stages of
   * that operation.
   */
  tliPrRaise_m(Operation.RAISE, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .UNICAST),
  tliPrRaise_m_MC(Operation.RAISE, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .MULTICAST),
  tliPrRaise_m_BC(Operation.RAISE, Stage.INITIATE, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .BROADCAST),
  tliPrCatchDetected_m(Operation.RAISE, Stage.DETECT, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED,
                       CastKind.UNICAST),
  tliPrCatch_m(Operation.RAISE, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED, CastKind
      .UNICAST),
  tliPrCatchChecked_m(Operation.RAISE, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED,
                      CastKind.UNICAST),
  tliPrCatchMismatch_m(Operation.RAISE, Stage.MATCH, Domain.SUT_COMMUNICATION, Kind.PROCEDURE_BASED,
                       CastKind.UNICAST),

  tliPrRaise_c(Operation.RAISE, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION, Kind.PROCEDURE_BASED,
               CastKind.UNICAST),
  tliPrRaise_c_MC(Operation.RAISE, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION,
                  Kind.PROCEDURE_BASED, CastKind.MULTICAST),
  tliPrRaise_c_BC(Operation.RAISE, Stage.INITIATE, Domain.INTER_COMPONENT_COMMUNICATION,
                  Kind.PROCEDURE_BASED, CastKind.BROADCAST),
  tliPrCatchDetected_c(Operation.RAISE, Stage.DETECT, Domain.INTER_COMPONENT_COMMUNICATION,
                       Kind.PROCEDURE_BASED, CastKind.UNICAST),
  tliPrCatch_c(Operation.RAISE, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION, Kind.PROCEDURE_BASED,
               CastKind.UNICAST),
  tliPrCatchChecked_c(Operation.RAISE, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION,
                      Kind.PROCEDURE_BASED, CastKind.UNICAST),
  tliPrCatchMismatch_c(Operation.RAISE, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION,
                       Kind.PROCEDURE_BASED, CastKind.UNICAST),

  /**
   * Timeout entries carry only Kind.PROCEDURE_BASED. A query on operation, stage, domain or cast
   * kind compares against null and yields false, so tliPrCatchTimeout.is(Kind.PROCEDURE_BASED,
   * Stage.MATCH) is false.
   */
  tliPrCatchTimeout(null, null, null, Kind.PROCEDURE_BASED, null),
  tliPrCatchTimeoutDetected(null, null, null, Kind.PROCEDURE_BASED, null),

  /**
   * Check-any entries have no operation and no kind, so they match only on stage, domain and cast
   * kind; tliCheckAnyMismatch_m.isAny(Operation.SEND, Kind.MESSAGE_BASED) is false.
   */
  tliCheckAnyMismatch_m(null, Stage.MATCH, Domain.SUT_COMMUNICATION, null, CastKind.UNICAST),
  tliCheckAnyMismatch_c(null, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION, null, CastKind.UNICAST),

  tliCheckedAny_m(null, Stage.MATCH, Domain.SUT_COMMUNICATION, null, CastKind.UNICAST),
  tliCheckedAny_c(null, Stage.MATCH, Domain.INTER_COMPONENT_COMMUNICATION, null, CastKind.UNICAST);

  /**
   * Each tag field is final and set once by the constructor. For the timeout and check-any
   * constants some of them are null, and the getters return them unchanged.
   */
  private final CastKind castKind;
  /**
   * messageKind and messageContext hold the Kind and Domain tags, which getKind and getDomain read
   * respectively.
   */
  private final Kind messageKind;
  private final Domain messageContext;
  private final Operation operation;
  private final Stage stage;

  /**
   * These category enums are passed to is and isAny. The private is tells them apart by type, so a
   * new category enum needs its own branch there, or it falls into the assert.
   */
  public enum CastKind {
    UNICAST,
    MULTICAST,
    BROADCAST
  }

  public enum Domain {
    INTER_COMPONENT_COMMUNICATION,
    SUT_COMMUNICATION
  }

  public enum Kind {
    PROCEDURE_BASED,
    MESSAGE_BASED
  }

  public enum Operation {
    SEND,
    CALL,
    REPLY,
    RAISE
  }

  public enum Stage {
    INITIATE,
    DETECT,
    MATCH
  }

  /**
   * The argument order is operation, stage, domain, kind, cast kind, which differs from the field
   * order above; a null argument leaves that category unset.
   */
  CommunicationClassification(Operation operation, Stage stage, Domain messageContext, Kind messageKind, CastKind
      castKind) {
    this.operation = operation;
    this.stage = stage;
    this.messageContext = messageContext;
    this.messageKind = messageKind;
    this.castKind = castKind;
  }

  public Kind getKind() {
    return messageKind;
  }

  public CastKind getCastKind() {
    return castKind;
  }

  public Domain getDomain() {
    return messageContext;
  }

  public Stage getStage() {
    return stage;
  }

  public Operation getOperation() {
    return operation;
  }

  /**
   * Returns true only when every category matches, stopping at the first miss, and returns true
   * when called with no arguments. tliPrGetCall_c.is(Operation.CALL, Stage.MATCH) is true, while
   * adding Domain.SUT_COMMUNICATION makes it false at that argument.
   */
  public boolean is(Object... categories) {
    for (Object category : categories) {
      // Inside this class a single Object argument resolves to the private is(Object), not back to
      // this varargs method, because the non-varargs overload is chosen first.
      if (!is(category)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns true at the first matching category, and false when none match or no arguments are
   * given; tliMSend_m_MC.isAny(CastKind.BROADCAST, CastKind.MULTICAST) is true at the second
   * argument.
   */
  public boolean isAny(Object... categories) {
    for (Object category : categories) {
      if (is(category)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Compares one category with the field of the same enum type. Because equals is called on the
   * argument, a null field gives false rather than an exception.
   */
  private boolean is(Object category) {
    boolean match = false;
    if (category instanceof Operation) {
      match = category.equals(getOperation());
    }
    else if (category instanceof Domain) {
      match = category.equals(getDomain());
    }
    else if (category instanceof Kind) {
      match = category.equals(getKind());
    }
    else if (category instanceof CastKind) {
      match = category.equals(getCastKind());
    }
    else if (category instanceof Stage) {
      match = category.equals(getStage());
    }
    else {
      //category is not of the correct type, so assume misconfig
      assert false: "Unknown category " + (category != null ? category.getClass() : "null");
    }
    // A null or foreign-typed category reaches the else branch. With assertions enabled it raises
    // an AssertionError naming its class or null; otherwise match stays false.
    return match;
  }
}
