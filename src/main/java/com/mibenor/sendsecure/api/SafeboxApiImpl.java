/*
 * Builds, for each call, one asynchronous HTTP operation against a REST service rooted at
 * /safeboxes. Each operation pairs a request template and optional JSON body with a converter that
 * turns the reply into a model object. Every public method follows the same path. It looks up a
 * RetryStrategy in the shared container. If one is found, it gives an OperationRunner a factory
 * whose create() assembles the request and HttpOperation. Otherwise it assembles them once and
 * returns the bare operation. Collaborators come from the container under the empty qualifier,
 * converters come from the private resolvers, and the only state kept is the container and the
 * server URL given at construction.
 */
package com.mibenor.sendsecure.api;

import com.dralanor.toolkit.request.RequestBuilder;
import com.dralanor.scratch.core.http.UrlComponent;
import com.dralanor.inject.Container;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.HttpOperation;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.operation.OperationRunner;
import com.dralanor.scratch.core.task.retry.RetryStrategy;
import com.mibenor.sendsecure.model.CreateSafeboxBody;
import com.mibenor.sendsecure.model.CreateSafeboxBodyConverter;
import com.mibenor.sendsecure.model.CreateSafeboxResponse;
import com.mibenor.sendsecure.model.CreateSafeboxResponseConverter;
import com.mibenor.sendsecure.model.DatedStatus;
import com.mibenor.sendsecure.model.ExpirationPolicy;
import com.mibenor.sendsecure.model.FileResponse;
import com.mibenor.sendsecure.model.FileResponseConverter;
import com.mibenor.sendsecure.model.LinkResult;
import com.mibenor.sendsecure.model.MessageRequestJson;
import com.mibenor.sendsecure.model.MessageResponse;
import com.mibenor.sendsecure.model.MessageResponseJson;
import com.mibenor.sendsecure.model.NewDocumentBody;
import com.mibenor.sendsecure.model.NewDocumentBodySerializer;
import com.mibenor.sendsecure.model.NewDocumentResponse;
import com.mibenor.sendsecure.model.NewDocumentResponseSerializer;
import com.mibenor.sendsecure.model.NewMessageBody;
import com.mibenor.sendsecure.model.NewSafeboxResponse;
import com.mibenor.sendsecure.model.NewSafeboxResponseMapper;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.ParticipantBody;
import com.mibenor.sendsecure.model.ParticipantBodyMapper;
import com.mibenor.sendsecure.model.ParticipantMapper;
import com.mibenor.sendsecure.model.ResultAdapter;
import com.mibenor.sendsecure.model.SafeboxActionResponse;
import com.mibenor.sendsecure.model.SafeboxActionResponseMapper;
import com.mibenor.sendsecure.model.SafeboxDetailsParser;
import com.mibenor.sendsecure.model.SafeboxRequestJson;
import com.mibenor.sendsecure.model.SafeboxesResponse;
import com.mibenor.sendsecure.model.SafeboxesResponseJson;

/**
 * Maps each interface method onto one fixed verb and path, for instance getFolder sends PUT
 * /safeboxes/{safeboxGuid}/close, so the RequestBuilder call in each method is where to look to
 * see what it reaches. Within each method the retry branch and the direct branch assemble the same
 * request. Edits must be made to both, because which one a caller gets depends only on whether the
 * container holds a RetryStrategy.
 */
public final class SafeboxApiImpl implements SendSecureApiService {

  /**
   * Source of every collaborator, converter and settings lookup in this class. It is assigned once
   * and never replaced, so all operations built by one instance draw on the same container, and
   * registrations made in it later are seen by builds that happen later.
   */
  private final Container injector;
  /**
   * Base URL given to HttpOperation.url. It is not used raw: it goes through the container
   * settings' resolve on every build, and the operation gets whatever that returns. Only the
   * constructor assigns it, so pointing at another server means constructing another instance.
   */
  private String serverUrl;

  /**
   * Stores both arguments as given, with no checks. A null container shows up only later, as a
   * NullPointerException from the first injector.get call when a public method or resolver runs; a
   * null serverUrl is passed on to settings resolve unchanged.
   */
  public SafeboxApiImpl(Container injector, String serverUrl) {
    this.injector = injector;
    this.serverUrl = serverUrl;
  }

  // Each resolver falls back to a fresh instance when the container has none registered.
  private CreateSafeboxResponseConverter resolveCreateSafeboxParser() {
    // Each resolver is called once per build. A converter registered in the container is therefore
    // shared by all operations, while the fallback is a new object on each build. Only getContacts
    // uses this one, to parse the POST /safeboxes reply into CreateSafeboxResponse. This lookup
    // passes no Qualifier, unlike the Qualifier.none() lookups in the public methods.
    CreateSafeboxResponseConverter converter = injector.get(CreateSafeboxResponseConverter.class);
    return converter == null ? new CreateSafeboxResponseConverter() : converter;
  }

  /**
   * Shared reply converter for the nine PUT actions that send no body: close, read, unread,
   * delete_content, resend_invite, mark_as_read, mark_as_unread, unfollow and follow. Each of them
   * yields a SafeboxActionResponse, so registering a different converter in the container changes
   * how all nine parse their replies at once.
   */
  private SafeboxActionResponseMapper resolveGenericResponseParser() {
    SafeboxActionResponseMapper converter = injector.get(SafeboxActionResponseMapper.class);
    return converter == null ? new SafeboxActionResponseMapper() : converter;
  }

  /**
   * Reply converter for the paged GET /safeboxes listing that getDocumentPage builds; it yields
   * SafeboxesResponse and is used by no other method here.
   */
  private SafeboxesResponseJson resolveSafeboxSearchParser() {
    SafeboxesResponseJson converter = injector.get(SafeboxesResponseJson.class);
    return converter == null ? new SafeboxesResponseJson() : converter;
  }

  /**
   * Body builder for getMembers. It serialises the NewMessageBody sent with POST
   * /safeboxes/{safeboxGuid}/messages, and it is the only body builder that method uses.
   */
  private MessageRequestJson resolveMessageBodyBuilder() {
    MessageRequestJson converter = injector.get(MessageRequestJson.class);
    return converter == null ? new MessageRequestJson() : converter;
  }

  /**
   * Body builder shared by getTransfer (POST to participants) and updateTransfer (PUT to
   * participants/{participantId}), so both send a ParticipantBody serialised the same way and a
   * change here affects both.
   */
  private ParticipantBodyMapper resolveParticipantBodyBuilder() {
    ParticipantBodyMapper converter = injector.get(ParticipantBodyMapper.class);
    return converter == null ? new ParticipantBodyMapper() : converter;
  }

  /**
   * Reply converter shared by getDocumentByName and getDocumentLink. Both send GET
   * /safeboxes/{safeboxGuid} and differ only in their extra parameters, so both return LinkResult
   * parsed the same way.
   */
  private SafeboxDetailsParser resolveSafeboxDetailsParser() {
    SafeboxDetailsParser converter = injector.get(SafeboxDetailsParser.class);
    return converter == null ? new SafeboxDetailsParser() : converter;
  }

  /**
   * Reply converter for getDocument (audit_record_pdf.json) and getFolderLink
   * (documents/{documentId}/url); both methods therefore produce a FileResponse from their
   * replies.
   */
  private FileResponseConverter resolveDocumentUrlParser() {
    FileResponseConverter converter = injector.get(FileResponseConverter.class);
    return converter == null ? new FileResponseConverter() : converter;
  }

  /**
   * Reply converter that pairs with the participant body builder in getTransfer and
   * updateTransfer, turning either reply into a Participant.
   */
  private ParticipantMapper resolveParticipantResponseParser() {
    ParticipantMapper converter = injector.get(ParticipantMapper.class);
    return converter == null ? new ParticipantMapper() : converter;
  }

  /**
   * Reply converter for the POST to /safeboxes/{safeboxGuid}/uploads in getFolderItems, yielding
   * NewDocumentResponse.
   */
  private NewDocumentResponseSerializer resolveUploadResponseParser() {
    NewDocumentResponseSerializer converter =
        injector.get(NewDocumentResponseSerializer.class);
    return converter == null ? new NewDocumentResponseSerializer() : converter;
  }

  /**
   * Reply converter for the add_time PUT in getDocumentVersion; its output type is DatedStatus,
   * and no other method uses it.
   */
  private ResultAdapter resolveAddTimeResponseParser() {
    ResultAdapter converter = injector.get(ResultAdapter.class);
    return converter == null ? new ResultAdapter() : converter;
  }

  /**
   * Reply converter for GET /safeboxes/new in getCompanyInfo, yielding NewSafeboxResponse.
   */
  private NewSafeboxResponseMapper resolveNewSafeboxParser() {
    NewSafeboxResponseMapper converter = injector.get(NewSafeboxResponseMapper.class);
    return converter == null ? new NewSafeboxResponseMapper() : converter;
  }

  /**
   * Body builder for getContacts; it turns the caller's CreateSafeboxBody into the JSON payload of
   * POST /safeboxes.
   */
  private CreateSafeboxBodyConverter resolveSafeboxBodyBuilder() {
    CreateSafeboxBodyConverter converter = injector.get(CreateSafeboxBodyConverter.class);
    return converter == null ? new CreateSafeboxBodyConverter() : converter;
  }

  /**
   * Body builder for getFolderItems; it serialises the NewDocumentBody sent to the uploads
   * endpoint of one safebox.
   */
  private NewDocumentBodySerializer resolveUploadBodyBuilder() {
    NewDocumentBodySerializer converter = injector.get(NewDocumentBodySerializer.class);
    return converter == null ? new NewDocumentBodySerializer() : converter;
  }

  /**
   * Body builder for getDocumentVersion; it receives the ExpirationPolicy that is sent as the
   * add_time PUT payload.
   */
  private SafeboxRequestJson resolveAddTimeBodyBuilder() {
    SafeboxRequestJson converter = injector.get(SafeboxRequestJson.class);
    return converter == null ? new SafeboxRequestJson() : converter;
  }

  /**
   * Reply converter for getMembers, turning the reply of the messages POST into a MessageResponse.
   */
  private MessageResponseJson resolveMessageResponseParser() {
    MessageResponseJson converter = injector.get(MessageResponseJson.class);
    return converter == null ? new MessageResponseJson() : converter;
  }

  /**
   * Builds GET /safeboxes/new with no path parameters, query parameters or body, and parses the
   * reply with the NewSafeboxResponse converter. This method shows the pattern every public method
   * below repeats: one lookup picks between a retrying runner and a bare HttpOperation, and both
   * branches assemble the same request.
   */
  @Override
  public Operation<NewSafeboxResponse> getCompanyInfo() {
    // The empty qualifier is used for the RetryStrategy and for every collaborator lookup in this
    // method, so each resolves to the container's unqualified binding; a binding registered under
    // some other qualifier is not picked up by these lookups.
    Qualifier qualifier = Qualifier.none();
    // Declared without a type argument so that the OperationRunner from one branch and the
    // HttpOperation from the other can both be assigned to it and returned as
    // Operation<NewSafeboxResponse>.
    Operation operation;
    // Only the presence of a strategy decides the branch. The strategy itself is handed unchanged
    // to OperationRunner, and this class never inspects it.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    // Retry branch: nothing is built yet. The anonymous factory holds all request and operation
    // assembly, so each call to create() produces a new HttpOperation with its collaborators
    // looked up again at that moment.
    if (retryStrategy != null) {
      operation = new OperationRunner<NewSafeboxResponse>(
          new OperationRunner.OperationFactory<NewSafeboxResponse>() {
            @Override
            public Operation<NewSafeboxResponse> create() {
              // The factory captures injector, serverUrl and qualifier, so settings resolve and
              // all container lookups run each time create() is called rather than when
              // getCompanyInfo was called.
              HttpOperation.Builder<NewSafeboxResponse> builder;
              // Both header values go through settings resolve instead of being used as literals.
              // Both headers are sent although this GET has no body, and this holds for every
              // request in this class.
              RequestBuilder request =
                  RequestBuilder.get("/safeboxes/new").header("Accept",
                      (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))

                  .withContainer(injector);

              // Server URL and collaborators are fetched afresh for this build. The resolvers show
              // that injector.get can return null, and no null check is made here, so a missing
              // binding reaches the HttpOperation builder as null.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveNewSafeboxParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              // Returns a new operation on each create() call; when and how often the runner calls
              // it is governed by the runner and the retryStrategy passed alongside the factory.
              return builder.build();
            }
          }, retryStrategy);
    } else {
      // Direct branch: the same request as inside the factory, built once now. If only one branch
      // is edited, callers would get different requests depending solely on whether a
      // RetryStrategy happens to be registered.
      HttpOperation.Builder<NewSafeboxResponse> builder;
      RequestBuilder request =
          RequestBuilder.get("/safeboxes/new")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))

          .withContainer(injector);

      // Same collaborators, converter and cache policy as the retry branch, resolved once at the
      // moment getCompanyInfo is called.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveNewSafeboxParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      // A single operation instance; whatever the caller does with it, no new one is built by this
      // class.
      operation = builder.build();
    }

    // Either the runner wrapping the factory or the bare HttpOperation; the return type does not
    // tell callers which one they received.
    return operation;
  }

  /**
   * Builds POST /safeboxes whose JSON body is built from createSafeboxBody, and converts the reply
   * into CreateSafeboxResponse.
   */
  @Override
  public Operation<CreateSafeboxResponse> getContacts(CreateSafeboxBody createSafeboxBody) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Same branch decision as in every other method: a registered strategy wraps the build in a
    // runner, otherwise the operation is returned bare.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<CreateSafeboxResponse>(
          new OperationRunner.OperationFactory<CreateSafeboxResponse>() {
            @Override
            public Operation<CreateSafeboxResponse> create() {
              HttpOperation.Builder<CreateSafeboxResponse> builder;
              // Inside create() the body is serialised on each call from the object captured by
              // the factory. Changes the caller makes to createSafeboxBody after getContacts
              // returns therefore reach later create() calls. Every buildBody call in this class
              // passes "application/json" and the flags false and true in that order.
              RequestBuilder request = RequestBuilder.post("/safeboxes").header("Accept",
                  (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .body(resolveSafeboxBodyBuilder().buildBody(createSafeboxBody,
                      "application/json", false, true))
                  .withContainer(injector);

              // Only the converter differs from the pattern: the create-safebox reply parser is
              // resolved on each build.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveCreateSafeboxParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<CreateSafeboxResponse> builder;
      // Here the body is serialised once, during the getContacts call, so later changes to
      // createSafeboxBody are not sent. This timing is one way the two branches behave
      // differently.
      RequestBuilder request = RequestBuilder.post("/safeboxes")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .body(resolveSafeboxBodyBuilder().buildBody(createSafeboxBody,
              "application/json", false, true))
          .withContainer(injector);

      // Collaborators are resolved once for this single operation, with the same bindings the
      // factory would use.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveCreateSafeboxParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds GET /safeboxes/{safeboxGuid}/audit_record_pdf.json with no body and parses the reply
   * with the FileResponse converter shared with getFolderLink.
   */
  @Override
  public Operation<FileResponse> getDocument(String safeboxGuid) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch decision as above; nothing in this method depends on the strategy beyond its
    // presence.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<FileResponse>(
          new OperationRunner.OperationFactory<FileResponse>() {
            @Override
            public Operation<FileResponse> create() {
              HttpOperation.Builder<FileResponse> builder;
              // The name given to param must equal the text inside the braces. For example,
              // safeboxGuid "g1" fills the template to /safeboxes/g1/audit_record_pdf.json, while
              // a misspelt name would leave the placeholder unmatched. The argument is not checked
              // for null or emptiness here.
              RequestBuilder request = RequestBuilder.get("/safeboxes/{safeboxGuid}/audit_record_pdf.json")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .withContainer(injector);

              // The reply of this GET goes through resolveDocumentUrlParser, the same converter
              // getFolderLink uses.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveDocumentUrlParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<FileResponse> builder;
      // Same template and binding as the factory. The guid is captured once here, whereas the
      // factory reads the same captured String on each create() call.
      RequestBuilder request = RequestBuilder.get("/safeboxes/{safeboxGuid}/audit_record_pdf.json")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .withContainer(injector);

      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveDocumentUrlParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds PUT /safeboxes/{safeboxGuid}/add_time with the given ExpirationPolicy as JSON body, and
   * parses the reply into DatedStatus through ResultAdapter.
   */
  @Override
  public Operation<DatedStatus> getDocumentVersion(String safeboxGuid,
      ExpirationPolicy expirationPolicy) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // A registered strategy means the PUT and its body may be built more than once, once per
    // create() call.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<DatedStatus>(
          new OperationRunner.OperationFactory<DatedStatus>() {
            @Override
            public Operation<DatedStatus> create() {
              HttpOperation.Builder<DatedStatus> builder;
              // The path is filled from safeboxGuid and the body from expirationPolicy. Both are
              // read at each create() call, so the policy's state at that moment is what gets
              // serialised.
              RequestBuilder request =
                  RequestBuilder.put("/safeboxes/{safeboxGuid}/add_time")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .body(resolveAddTimeBodyBuilder().buildBody(expirationPolicy,
                      "application/json", false, true))
                  .withContainer(injector);

              // Converter is the add-time reply parser; the other collaborators match every other
              // method.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveAddTimeResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<DatedStatus> builder;
      // Direct branch: the expirationPolicy body is built immediately, so its state at the time of
      // this call is what the operation carries.
      RequestBuilder request =
          RequestBuilder.put("/safeboxes/{safeboxGuid}/add_time")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .body(resolveAddTimeBodyBuilder().buildBody(expirationPolicy,
              "application/json", false, true))
          .withContainer(injector);

      // Single build with the same add-time converter as the retry branch.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveAddTimeResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds POST /safeboxes/{safeboxGuid}/uploads with documentBody serialised as JSON, and parses
   * the reply into NewDocumentResponse.
   */
  @Override
  public Operation<NewDocumentResponse> getFolderItems(String safeboxGuid, NewDocumentBody documentBody) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Same strategy lookup and branch rule as every method in this class.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<NewDocumentResponse>(
          new OperationRunner.OperationFactory<NewDocumentResponse>() {
            @Override
            public Operation<NewDocumentResponse> create() {
              HttpOperation.Builder<NewDocumentResponse> builder;
              // The path needs safeboxGuid and the body needs documentBody. Each create() call
              // serialises documentBody again through the upload body builder resolved at that
              // moment.
              RequestBuilder request = RequestBuilder.post("/safeboxes/{safeboxGuid}/uploads").header("Accept",
                  (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .body(resolveUploadBodyBuilder().buildBody(documentBody, "application/json", false,
                      true))
                  .withContainer(injector);

              // The reply goes through the upload reply converter, resolved on each build.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveUploadResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<NewDocumentResponse> builder;
      // Body serialised once during this call; otherwise identical to the factory's request.
      RequestBuilder request = RequestBuilder.post("/safeboxes/{safeboxGuid}/uploads")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .body(resolveUploadBodyBuilder().buildBody(documentBody, "application/json", false,
              true))
          .withContainer(injector);

      // Same collaborators and converter as the retry branch, fetched once.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveUploadResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds POST /safeboxes/{safeboxGuid}/messages with createMessageBody as JSON body, and parses
   * the reply into MessageResponse.
   */
  @Override
  public Operation<MessageResponse> getMembers(String safeboxGuid, NewMessageBody createMessageBody) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere: the strategy's presence alone decides.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<MessageResponse>(
          new OperationRunner.OperationFactory<MessageResponse>() {
            @Override
            public Operation<MessageResponse> create() {
              HttpOperation.Builder<MessageResponse> builder;
              // Path filled from safeboxGuid and body built by the message body builder. In this
              // branch both happen on every create() call.
              RequestBuilder request =
                  RequestBuilder.post("/safeboxes/{safeboxGuid}/messages")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .body(resolveMessageBodyBuilder().buildBody(createMessageBody,
                      "application/json", false, true))
                  .withContainer(injector);

              // Reply converter is the message response parser resolved per build.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveMessageResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<MessageResponse> builder;
      // Same request, built once; changes to createMessageBody after this call are not sent.
      RequestBuilder request =
          RequestBuilder.post("/safeboxes/{safeboxGuid}/messages")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .body(resolveMessageBodyBuilder().buildBody(createMessageBody,
              "application/json", false, true))
          .withContainer(injector);

      // Single set of collaborators and the same message reply converter.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveMessageResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds POST /safeboxes/{safeboxGuid}/participants with participantBody as JSON body, and
   * parses the reply into Participant. It shares both body builder and converter with
   * updateTransfer.
   */
  @Override
  public Operation<Participant> getTransfer(String safeboxGuid, ParticipantBody participantBody) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // The strategy lookup and branch rule match the rest of the class.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<Participant>(
          new OperationRunner.OperationFactory<Participant>() {
            @Override
            public Operation<Participant> create() {
              HttpOperation.Builder<Participant> builder;
              // Only one path placeholder here, unlike updateTransfer's two. The body goes through
              // the shared participant body builder on each create() call.
              RequestBuilder request =
                  RequestBuilder.post("/safeboxes/{safeboxGuid}/participants")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .body(resolveParticipantBodyBuilder().buildBody(participantBody,
                      "application/json", false, true))
                  .withContainer(injector);

              // Participant reply converter, resolved again for each built operation.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveParticipantResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<Participant> builder;
      // Direct build of the same POST, with the body serialised once now.
      RequestBuilder request =
          RequestBuilder.post("/safeboxes/{safeboxGuid}/participants")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .body(resolveParticipantBodyBuilder().buildBody(participantBody,
              "application/json", false, true))
          .withContainer(injector);

      // Collaborators and converter are resolved once, matching the retry branch.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveParticipantResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds GET /safeboxes/{safeboxGuid} with encryptionKey sent as a parameter named k, and parses
   * the reply into LinkResult. It shares the path and converter with getDocumentLink, which sends
   * different parameters.
   */
  @Override
  public Operation<LinkResult> getDocumentByName(String safeboxGuid, String encryptionKey) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Same branch rule as all other methods.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<LinkResult>(
          new OperationRunner.OperationFactory<LinkResult>() {
            @Override
            public Operation<LinkResult> create() {
              HttpOperation.Builder<LinkResult> builder;
              // k has no placeholder in this template and is added with the two-argument param
              // form. Contrast getMemberLink, whose template carries k as a QUERY_PARAM
              // placeholder. A null key is passed to param without a check.
              RequestBuilder request = RequestBuilder.get("/safeboxes/{safeboxGuid}")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .param("k", encryptionKey)
                  .withContainer(injector);

              // The details converter is the one getDocumentLink also uses for this same path.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveSafeboxDetailsParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<LinkResult> builder;
      // Same GET built once; the key and guid are bound at this call.
      RequestBuilder request = RequestBuilder.get("/safeboxes/{safeboxGuid}")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .param("k", encryptionKey)
          .withContainer(injector);

      // One-time collaborator lookup with the details converter.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveSafeboxDetailsParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds GET /safeboxes/{safeboxGuid} with two extra parameters, sections from metadataSections
   * and locale from locale, and parses the reply into LinkResult.
   */
  @Override
  public Operation<LinkResult> getDocumentLink(String safeboxGuid, String metadataSections, String locale) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere in the class.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<LinkResult>(
          new OperationRunner.OperationFactory<LinkResult>() {
            @Override
            public Operation<LinkResult> create() {
              HttpOperation.Builder<LinkResult> builder;
              // Parameter names sent differ from the Java names: metadataSections goes out as
              // sections. Neither value is checked, so null or empty strings reach param as given.
              RequestBuilder request = RequestBuilder.get("/safeboxes/{safeboxGuid}")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .param("sections", metadataSections)
                  .param("locale", locale)
                  .withContainer(injector);

              // Same details converter as getDocumentByName.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveSafeboxDetailsParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<LinkResult> builder;
      // Direct build of the same request with the same two extra parameters.
      RequestBuilder request = RequestBuilder.get("/safeboxes/{safeboxGuid}")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .param("sections", metadataSections)
          .param("locale", locale)
          .withContainer(injector);

      // Collaborators resolved once for this single operation.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveSafeboxDetailsParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds the paged listing GET /safeboxes filtered by status and name, and parses the reply into
   * SafeboxesResponse. It is the only method here with no path placeholder and with int
   * parameters.
   */
  @Override
  public Operation<SafeboxesResponse> getDocumentPage(String status, String safeboxName, int perPage,
      int page) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere; each create() call builds the page request anew with the same
    // captured values.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<SafeboxesResponse>(
          new OperationRunner.OperationFactory<SafeboxesResponse>() {
            @Override
            public Operation<SafeboxesResponse> create() {
              HttpOperation.Builder<SafeboxesResponse> builder;
              // safeboxName goes out as search and perPage as per_page, both through param
              // overloads that take the int directly. No bounds check is made, so for example page
              // 0 or perPage -1 is handed to param unchanged.
              RequestBuilder request =
                  RequestBuilder.get("/safeboxes").header("Accept",
                      (injector.getSettings().resolve("application/json")))
                      .header("Content-Type", (injector.getSettings().resolve("application/json")))
                      .param("status", status)
                      .param("search", safeboxName)
                      .param("per_page", perPage)
                      .param("page", page)
                      .withContainer(injector);

              // The listing converter is resolved here; no other method uses it.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveSafeboxSearchParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<SafeboxesResponse> builder;
      // Same four parameters, bound once at the time of this call.
      RequestBuilder request =
          RequestBuilder.get("/safeboxes").header("Accept",
              (injector.getSettings().resolve("application/json")))
              .header("Content-Type", (injector.getSettings().resolve("application/json")))
              .param("status", status)
              .param("search", safeboxName)
              .param("per_page", perPage)
              .param("page", page)
              .withContainer(injector);

      // Single lookup of collaborators and the listing converter.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveSafeboxSearchParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds PUT /safeboxes/{safeboxGuid}/participants/{participantId} with participantBody as JSON
   * body, and parses the reply into Participant using the converter shared with getTransfer.
   */
  @Override
  public Operation<Participant> updateTransfer(String safeboxGuid, String participantId,
      ParticipantBody participantBody) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere in the class.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<Participant>(
          new OperationRunner.OperationFactory<Participant>() {
            @Override
            public Operation<Participant> create() {
              HttpOperation.Builder<Participant> builder;
              // Both placeholders are bound as PATH_SEGMENT. For example, "g1" and "p2" fill the
              // template to /safeboxes/g1/participants/p2. Each param name must equal its
              // placeholder text.
              RequestBuilder request = RequestBuilder.put("/safeboxes/{safeboxGuid}/participants/{participantId}")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .param("participantId", participantId, UrlComponent.PATH_SEGMENT)
                  .body(resolveParticipantBodyBuilder().buildBody(participantBody,
                      "application/json", false, true))
                  .withContainer(injector);

              // Participant converter, resolved afresh per build.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveParticipantResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<Participant> builder;
      // Same PUT built once; participantBody is serialised at this call.
      RequestBuilder request = RequestBuilder.put("/safeboxes/{safeboxGuid}/participants/{participantId}")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .param("participantId", participantId, UrlComponent.PATH_SEGMENT)
          .body(resolveParticipantBodyBuilder().buildBody(participantBody,
              "application/json", false, true))
          .withContainer(injector);

      // Collaborators and converter fetched once, matching the factory.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveParticipantResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds PUT /safeboxes/{safeboxGuid}/close with no body, and parses the reply with the shared
   * action converter into SafeboxActionResponse.
   */
  @Override
  public Operation<SafeboxActionResponse> getFolder(String safeboxGuid) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere; with a strategy, each create() call builds the same bodiless PUT
    // again.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<SafeboxActionResponse>(
          new OperationRunner.OperationFactory<SafeboxActionResponse>() {
            @Override
            public Operation<SafeboxActionResponse> create() {
              HttpOperation.Builder<SafeboxActionResponse> builder;
              // Content-Type is still set although no body is attached, as in every bodiless
              // request here. The guid is the only value sent.
              RequestBuilder request =
                  RequestBuilder.put("/safeboxes/{safeboxGuid}/close")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .withContainer(injector);

              // Generic action converter, the same one used by the other eight bodiless PUTs.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveGenericResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<SafeboxActionResponse> builder;
      // Direct build of the same close request.
      RequestBuilder request =
          RequestBuilder.put("/safeboxes/{safeboxGuid}/close")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .withContainer(injector);

      // Single resolution of collaborators and the action converter.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveGenericResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds PUT /safeboxes/{safeboxGuid}/messages/{messageId}/read with no body. getMemberByEmail
   * sends the same path ending in unread instead.
   */
  @Override
  public Operation<SafeboxActionResponse> getFolderByName(String safeboxGuid, String messageId) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere in the class.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<SafeboxActionResponse>(
          new OperationRunner.OperationFactory<SafeboxActionResponse>() {
            @Override
            public Operation<SafeboxActionResponse> create() {
              HttpOperation.Builder<SafeboxActionResponse> builder;
              // Two PATH_SEGMENT bindings. For example, guid "g1" and messageId "m3" fill the
              // template to /safeboxes/g1/messages/m3/read.
              RequestBuilder request =
                  RequestBuilder.put("/safeboxes/{safeboxGuid}/messages/{messageId}/read")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .param("messageId", messageId, UrlComponent.PATH_SEGMENT)
                  .withContainer(injector);

              // Reply parsed by the shared action converter.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveGenericResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<SafeboxActionResponse> builder;
      // Same read request, built once.
      RequestBuilder request =
          RequestBuilder.put("/safeboxes/{safeboxGuid}/messages/{messageId}/read")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .param("messageId", messageId, UrlComponent.PATH_SEGMENT)
          .withContainer(injector);

      // One-time collaborator lookup, same action converter.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveGenericResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds GET /safeboxes/{safeboxGuid}/documents/{documentId}/url with encryptionKey sent as k,
   * and parses the reply into FileResponse with the converter shared with getDocument.
   */
  @Override
  public Operation<FileResponse> getFolderLink(String safeboxGuid, String fileGuid, String encryptionKey) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<FileResponse>(
          new OperationRunner.OperationFactory<FileResponse>() {
            @Override
            public Operation<FileResponse> create() {
              HttpOperation.Builder<FileResponse> builder;
              // The fileGuid argument fills the placeholder named documentId, so the param name,
              // not the Java name, must match the template. k is added without a placeholder, as
              // in getDocumentByName.
              RequestBuilder request = RequestBuilder.get("/safeboxes/{safeboxGuid}/documents/{documentId}/url")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .param("documentId", fileGuid, UrlComponent.PATH_SEGMENT)
                  .param("k", encryptionKey)
                  .withContainer(injector);

              // Same FileResponse converter as getDocument.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveDocumentUrlParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<FileResponse> builder;
      // Direct build with the same three bindings.
      RequestBuilder request =
          RequestBuilder.get("/safeboxes/{safeboxGuid}/documents/{documentId}/url")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .param("documentId", fileGuid, UrlComponent.PATH_SEGMENT)
          .param("k", encryptionKey)
          .withContainer(injector);

      // Collaborators and converter resolved once.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveDocumentUrlParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds PUT /safeboxes/{safeboxGuid}/delete_content with no body, and parses the reply with the
   * shared action converter.
   */
  @Override
  public Operation<SafeboxActionResponse> getMemberList(String safeboxGuid) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere; this PUT carries only the guid.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<SafeboxActionResponse>(
          new OperationRunner.OperationFactory<SafeboxActionResponse>() {
            @Override
            public Operation<SafeboxActionResponse> create() {
              HttpOperation.Builder<SafeboxActionResponse> builder;
              // Single PATH_SEGMENT binding; nothing else varies between calls except the
              // container state at build time.
              RequestBuilder request =
                  RequestBuilder.put("/safeboxes/{safeboxGuid}/delete_content")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .withContainer(injector);

              // Generic action converter, resolved per build.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveGenericResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<SafeboxActionResponse> builder;
      // Direct build of the same delete_content request.
      RequestBuilder request =
          RequestBuilder.put("/safeboxes/{safeboxGuid}/delete_content")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .withContainer(injector);

      // Collaborators looked up once for this operation.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveGenericResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds PUT /safeboxes/{safeboxGuid}/messages/{messageId}/unread with no body, the counterpart
   * of getFolderByName's read path, and parses the reply with the shared action converter.
   */
  @Override
  public Operation<SafeboxActionResponse> getMemberByEmail(String safeboxGuid, String messageId) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere in the class.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<SafeboxActionResponse>(
          new OperationRunner.OperationFactory<SafeboxActionResponse>() {
            @Override
            public Operation<SafeboxActionResponse> create() {
              HttpOperation.Builder<SafeboxActionResponse> builder;
              // Same two bindings as the read request. For example, "g1" and "m3" fill the
              // template to /safeboxes/g1/messages/m3/unread.
              RequestBuilder request =
                  RequestBuilder.put("/safeboxes/{safeboxGuid}/messages/{messageId}/unread")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .param("messageId", messageId, UrlComponent.PATH_SEGMENT)
                  .withContainer(injector);

              // Generic action converter shared with the read request.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveGenericResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<SafeboxActionResponse> builder;
      // Same unread request, built once.
      RequestBuilder request =
          RequestBuilder.put("/safeboxes/{safeboxGuid}/messages/{messageId}/unread")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .param("messageId", messageId, UrlComponent.PATH_SEGMENT)
          .withContainer(injector);

      // One-time collaborator and converter lookup.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveGenericResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * PUT /safeboxes/{safeboxGuid}/participants/{participantId}/resend_invite. The key is written
   * into the template's query part through the placeholder mechanism, encoded as a query value.
   */
  @Override
  public Operation<SafeboxActionResponse> getMemberLink(String safeboxGuid, String participantId, String encryptionKey) {
    // The empty qualifier is used for the strategy and every collaborator here, as elsewhere.
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    // With a strategy, each create() call rebuilds the template and binds the key again from the
    // captured String.
    if (retryStrategy != null) {
      operation = new OperationRunner<SafeboxActionResponse>(
          new OperationRunner.OperationFactory<SafeboxActionResponse>() {
            @Override
            public Operation<SafeboxActionResponse> create() {
              HttpOperation.Builder<SafeboxActionResponse> builder;
              // The two path placeholders are filled as PATH_SEGMENT params, and {encryptionKey}
              // as a QUERY_PARAM, so a "+" or "&" in the key is escaped.
              RequestBuilder request =
                  RequestBuilder.put("/safeboxes/{safeboxGuid}/participants/{participantId}/resend_invite?k={encryptionKey}")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .param("participantId", participantId, UrlComponent.PATH_SEGMENT)
                  .param("encryptionKey", encryptionKey, UrlComponent.QUERY_PARAM)
                  .withContainer(injector);

              // Generic action converter, as for the other bodiless PUTs.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveGenericResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<SafeboxActionResponse> builder;
      // Same template as the factory's. Because k is part of the template here, no separate k
      // parameter is added, unlike getDocumentByName and getFolderLink.
      RequestBuilder request =
          RequestBuilder.put("/safeboxes/{safeboxGuid}/participants/{participantId}/resend_invite?k={encryptionKey}")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .param("participantId", participantId, UrlComponent.PATH_SEGMENT)
          .param("encryptionKey", encryptionKey, UrlComponent.QUERY_PARAM)
          .withContainer(injector);

      // Collaborators resolved once for this single operation.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveGenericResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds PUT /safeboxes/{safeboxGuid}/mark_as_read with no body, and parses the reply with the
   * shared action converter. deleteDocument sends the matching mark_as_unread path.
   */
  @Override
  public Operation<SafeboxActionResponse> deleteFolder(String safeboxGuid) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere in the class.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<SafeboxActionResponse>(
          new OperationRunner.OperationFactory<SafeboxActionResponse>() {
            @Override
            public Operation<SafeboxActionResponse> create() {
              HttpOperation.Builder<SafeboxActionResponse> builder;
              // Only the guid is bound; the request carries no body and no query parameters.
              RequestBuilder request =
                  RequestBuilder.put("/safeboxes/{safeboxGuid}/mark_as_read")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .withContainer(injector);

              // Generic action converter resolved per build.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveGenericResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<SafeboxActionResponse> builder;
      // Direct build of the same mark_as_read request.
      RequestBuilder request =
          RequestBuilder.put("/safeboxes/{safeboxGuid}/mark_as_read")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .withContainer(injector);

      // Single lookup of collaborators and converter.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveGenericResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds PUT /safeboxes/{safeboxGuid}/mark_as_unread with no body, the counterpart of
   * deleteFolder, and parses the reply with the shared action converter.
   */
  @Override
  public Operation<SafeboxActionResponse> deleteDocument(String safeboxGuid) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<SafeboxActionResponse>(
          new OperationRunner.OperationFactory<SafeboxActionResponse>() {
            @Override
            public Operation<SafeboxActionResponse> create() {
              HttpOperation.Builder<SafeboxActionResponse> builder;
              // Guid bound as PATH_SEGMENT; the rest of the request matches deleteFolder except
              // the final path step.
              RequestBuilder request =
                  RequestBuilder.put("/safeboxes/{safeboxGuid}/mark_as_unread")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .withContainer(injector);

              // Same action converter as the mark_as_read request.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveGenericResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<SafeboxActionResponse> builder;
      // Direct build of the same mark_as_unread request.
      RequestBuilder request =
          RequestBuilder.put("/safeboxes/{safeboxGuid}/mark_as_unread")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .withContainer(injector);

      // Collaborators resolved once.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveGenericResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds PUT /safeboxes/{safeboxGuid}/unfollow with no body, and parses the reply with the
   * shared action converter. deleteTransfer sends the matching follow path.
   */
  @Override
  public Operation<SafeboxActionResponse> deleteMember(String safeboxGuid) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Branch rule as elsewhere in the class.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<SafeboxActionResponse>(
          new OperationRunner.OperationFactory<SafeboxActionResponse>() {
            @Override
            public Operation<SafeboxActionResponse> create() {
              HttpOperation.Builder<SafeboxActionResponse> builder;
              // Only the guid varies; no body or query parameters are attached.
              RequestBuilder request =
                  RequestBuilder.put("/safeboxes/{safeboxGuid}/unfollow")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .withContainer(injector);

              // Generic action converter resolved per build.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveGenericResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<SafeboxActionResponse> builder;
      // Direct build of the same unfollow request.
      RequestBuilder request =
          RequestBuilder.put("/safeboxes/{safeboxGuid}/unfollow")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .withContainer(injector);

      // One-time lookup of collaborators and converter.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveGenericResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    return operation;
  }

  /**
   * Builds PUT /safeboxes/{safeboxGuid}/follow with no body, the counterpart of deleteMember's
   * unfollow path, and parses the reply with the shared action converter.
   */
  @Override
  public Operation<SafeboxActionResponse> deleteTransfer(String safeboxGuid) {
    Qualifier qualifier = Qualifier.none();
    Operation operation;
    // Same branch rule as every other method.
    RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, qualifier);

    if (retryStrategy != null) {
      operation = new OperationRunner<SafeboxActionResponse>(
          new OperationRunner.OperationFactory<SafeboxActionResponse>() {
            @Override
            public Operation<SafeboxActionResponse> create() {
              HttpOperation.Builder<SafeboxActionResponse> builder;
              // Guid bound as PATH_SEGMENT; otherwise identical to the unfollow request apart from
              // the final path step.
              RequestBuilder request =
                  RequestBuilder.put("/safeboxes/{safeboxGuid}/follow")
                  .header("Accept", (injector.getSettings().resolve("application/json")))
                  .header("Content-Type", (injector.getSettings().resolve("application/json")))
                  .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
                  .withContainer(injector);

              // Same action converter as the unfollow request.
              builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
                  .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
                  .operationQueue(injector.get(OperationQueue.class, qualifier))
                  .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
                  .httpClient(injector.get(HttpClient.class, qualifier))
                  .tracker(injector.get(Tracker.class, qualifier))
                  .request(request).converter(resolveGenericResponseParser())
                  .requestMapper(injector.get(RequestMapper.class, qualifier))
                  .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

              return builder.build();
            }
          }, retryStrategy);
    } else {
      HttpOperation.Builder<SafeboxActionResponse> builder;
      // Direct build of the same follow request.
      RequestBuilder request =
          RequestBuilder.put("/safeboxes/{safeboxGuid}/follow")
          .header("Accept", (injector.getSettings().resolve("application/json")))
          .header("Content-Type", (injector.getSettings().resolve("application/json")))
          .param("safeboxGuid", safeboxGuid, UrlComponent.PATH_SEGMENT)
          .withContainer(injector);

      // Collaborators and converter resolved once, matching the retry branch.
      builder = HttpOperation.builder().url((injector.getSettings().resolve(serverUrl)))
          .callbackScheduler(injector.get(CallbackScheduler.class, qualifier))
          .operationQueue(injector.get(OperationQueue.class, qualifier))
          .dispatchScheduler(injector.get(DispatchScheduler.class, qualifier))
          .httpClient(injector.get(HttpClient.class, qualifier))
          .tracker(injector.get(Tracker.class, qualifier))
          .request(request).converter(resolveGenericResponseParser())
          .requestMapper(injector.get(RequestMapper.class, qualifier))
          .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY);

      operation = builder.build();
    }

    // Returns the runner or the bare operation, as in every other method of this class.
    return operation;
  }
}
