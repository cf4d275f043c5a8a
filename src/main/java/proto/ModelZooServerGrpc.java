/*
 * Defines the gRPC service "proto.ModelZooServer", with nine RPCs over model repositories and
 * models, plus a server base class and three client stub styles for it. Each RPC has a descriptor,
 * built lazily and cached, that fixes its full name, call type and protobuf marshallers. Stubs and
 * the server binding both get descriptors through the same static getters, so client and server
 * agree on the wire format. On the server, bindService pairs each descriptor with a MethodHandlers
 * whose integer id routes the call back to the matching overridable method. The service descriptor
 * groups all nine method descriptors and links them to the protobuf schema through the supplier
 * classes.
 */
package proto;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncClientStreamingCall;
import static io.grpc.stub.ClientCalls.asyncServerStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingServerStreamingCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncClientStreamingCall;
import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * All shared state lives in static volatile fields. Every lazy getter below synchronizes on this
 * class's monitor.
 */
public final class ModelZooServerGrpc {

  /**
   * Private so the class is never instantiated; all access goes through static members and nested
   * types.
   */
  private ModelZooServerGrpc() {}

  /**
   * Must equal the literal "proto.ModelZooServer" passed to generateFullMethodName in each getter.
   * A full method name is this prefix, a slash and the RPC name, for example
   * "proto.ModelZooServer/ListModels".
   */
  public static final String SERVICE_NAME = "proto.ModelZooServer";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest,
      Modelzooserver.ListModelRepoResponse> getListModelReposMethod;

  /**
   * The annotation repeats the name, message types and call type that the getter builds. Tools
   * that read the annotation then see the same method the runtime uses, so the two must always be
   * changed together.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListModelRepos",
      requestType = Modelzooserver.ListModelRequest.class,
      responseType = Modelzooserver.ListModelRepoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest,
      Modelzooserver.ListModelRepoResponse> getListModelReposMethod() {
    // Reads the volatile field once into a local, so the fast path costs a single volatile read.
    // The value returned is also the one that was checked.
    io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest, Modelzooserver.ListModelRepoResponse> getListModelReposMethod;
    // Fast path: once the descriptor is published, later calls return it without taking the lock.
    if ((getListModelReposMethod = ModelZooServerGrpc.getListModelReposMethod) == null) {
      // Locks on the class object. This is the same monitor used by every other getter and by
      // getServiceDescriptor, so only one thread builds a descriptor at a time.
      synchronized (ModelZooServerGrpc.class) {
        // Second check under the lock. Another thread may have built and published the descriptor
        // while this one waited, and building it twice would hand callers different descriptor
        // instances.
        if ((getListModelReposMethod = ModelZooServerGrpc.getListModelReposMethod) == null) {
          // Sets the field and the local in one expression. The descriptor is fully built before
          // the volatile write, so any thread that sees a non-null field sees a complete object.
          // Marshallers come from each message's default instance, which ProtoUtils uses to parse
          // incoming bytes into that type. The schema supplier carries the bare RPC name so
          // reflection can find the proto method.
          ModelZooServerGrpc.getListModelReposMethod = getListModelReposMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ListModelRequest, Modelzooserver.ListModelRepoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "proto.ModelZooServer", "ListModelRepos"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ListModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ListModelRepoResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("ListModelRepos"))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, so there is no second volatile read.
    return getListModelReposMethod;
  }

  /**
   * Cached descriptor for ListModels. It takes the same request type as ListModelRepos but answers
   * with a different response type.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest,
      Modelzooserver.ListModelResponse> getListModelsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListModels",
      requestType = Modelzooserver.ListModelRequest.class,
      responseType = Modelzooserver.ListModelResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest,
      Modelzooserver.ListModelResponse> getListModelsMethod() {
    // Same double-checked pattern as getListModelReposMethod: an unlocked read first, then a
    // recheck under the lock before building.
    io.grpc.MethodDescriptor<Modelzooserver.ListModelRequest, Modelzooserver.ListModelResponse> getListModelsMethod;
    if ((getListModelsMethod = ModelZooServerGrpc.getListModelsMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getListModelsMethod = ModelZooServerGrpc.getListModelsMethod) == null) {
          ModelZooServerGrpc.getListModelsMethod = getListModelsMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ListModelRequest, Modelzooserver.ListModelResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "proto.ModelZooServer", "ListModels"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ListModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ListModelResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("ListModels"))
              .build();
        }
      }
    }
    return getListModelsMethod;
  }

  /**
   * Cached descriptor for ReleaseModelRepo, one of the two client-streaming RPCs. The client sends
   * any number of ReleaseModelRepoRequest messages and receives one ReleaseResponse.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelRepoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ReleaseModelRepo",
      requestType = Modelzooserver.ReleaseModelRepoRequest.class,
      responseType = Modelzooserver.ReleaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelRepoMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest, Modelzooserver.ReleaseResponse> getReleaseModelRepoMethod;
    if ((getReleaseModelRepoMethod = ModelZooServerGrpc.getReleaseModelRepoMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getReleaseModelRepoMethod = ModelZooServerGrpc.getReleaseModelRepoMethod) == null) {
          // CLIENT_STREAMING here must agree with the asyncClientStreamingCall adapters that
          // bindService and the async stub use for this method. The type tells the transport how
          // many messages each side may send.
          ModelZooServerGrpc.getReleaseModelRepoMethod = getReleaseModelRepoMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRepoRequest, Modelzooserver.ReleaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "proto.ModelZooServer", "ReleaseModelRepo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRepoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("ReleaseModelRepo"))
              .build();
        }
      }
    }
    return getReleaseModelRepoMethod;
  }

  /**
   * Cached descriptor for DropModelRepo. It reuses the ReleaseModelRepo message types but is
   * unary, so one request gets one response.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest,
      Modelzooserver.ReleaseResponse> getDropModelRepoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DropModelRepo",
      requestType = Modelzooserver.ReleaseModelRepoRequest.class,
      responseType = Modelzooserver.ReleaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest,
      Modelzooserver.ReleaseResponse> getDropModelRepoMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRepoRequest, Modelzooserver.ReleaseResponse> getDropModelRepoMethod;
    if ((getDropModelRepoMethod = ModelZooServerGrpc.getDropModelRepoMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getDropModelRepoMethod = ModelZooServerGrpc.getDropModelRepoMethod) == null) {
          // Unary even though its request type also appears on a client-streaming RPC. The call
          // type belongs to each descriptor, not to the message.
          ModelZooServerGrpc.getDropModelRepoMethod = getDropModelRepoMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRepoRequest, Modelzooserver.ReleaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "proto.ModelZooServer", "DropModelRepo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRepoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("DropModelRepo"))
              .build();
        }
      }
    }
    return getDropModelRepoMethod;
  }

  /**
   * Cached descriptor for ReleaseModelFromLocal, the second client-streaming RPC. Its outgoing
   * stream carries ReleaseModelLocalRequest messages.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelLocalRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelFromLocalMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ReleaseModelFromLocal",
      requestType = Modelzooserver.ReleaseModelLocalRequest.class,
      responseType = Modelzooserver.ReleaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelLocalRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelFromLocalMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelLocalRequest, Modelzooserver.ReleaseResponse> getReleaseModelFromLocalMethod;
    if ((getReleaseModelFromLocalMethod = ModelZooServerGrpc.getReleaseModelFromLocalMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getReleaseModelFromLocalMethod = ModelZooServerGrpc.getReleaseModelFromLocalMethod) == null) {
          // Built like getReleaseModelRepoMethod but with ReleaseModelLocalRequest as the request
          // marshaller type.
          ModelZooServerGrpc.getReleaseModelFromLocalMethod = getReleaseModelFromLocalMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelLocalRequest, Modelzooserver.ReleaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "proto.ModelZooServer", "ReleaseModelFromLocal"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelLocalRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("ReleaseModelFromLocal"))
              .build();
        }
      }
    }
    return getReleaseModelFromLocalMethod;
  }

  /**
   * Cached descriptor for ReleaseModel. ReleaseModelRequest is also the request type of DropModel,
   * DownloadModel and GetModelMeta.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ReleaseModel",
      requestType = Modelzooserver.ReleaseModelRequest.class,
      responseType = Modelzooserver.ReleaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.ReleaseResponse> getReleaseModelMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest, Modelzooserver.ReleaseResponse> getReleaseModelMethod;
    if ((getReleaseModelMethod = ModelZooServerGrpc.getReleaseModelMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getReleaseModelMethod = ModelZooServerGrpc.getReleaseModelMethod) == null) {
          ModelZooServerGrpc.getReleaseModelMethod = getReleaseModelMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRequest, Modelzooserver.ReleaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "proto.ModelZooServer", "ReleaseModel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("ReleaseModel"))
              .build();
        }
      }
    }
    return getReleaseModelMethod;
  }

  /**
   * Cached descriptor for DropModel, unary and with the same types as ReleaseModel. Only the
   * method name tells the two apart on the wire.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.ReleaseResponse> getDropModelMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DropModel",
      requestType = Modelzooserver.ReleaseModelRequest.class,
      responseType = Modelzooserver.ReleaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.ReleaseResponse> getDropModelMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest, Modelzooserver.ReleaseResponse> getDropModelMethod;
    if ((getDropModelMethod = ModelZooServerGrpc.getDropModelMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getDropModelMethod = ModelZooServerGrpc.getDropModelMethod) == null) {
          ModelZooServerGrpc.getDropModelMethod = getDropModelMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRequest, Modelzooserver.ReleaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "proto.ModelZooServer", "DropModel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("DropModel"))
              .build();
        }
      }
    }
    return getDropModelMethod;
  }

  /**
   * Cached descriptor for DownloadModel, the only server-streaming RPC. One request is answered by
   * a stream of DownloadModelResponse messages until the server completes.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.DownloadModelResponse> getDownloadModelMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DownloadModel",
      requestType = Modelzooserver.ReleaseModelRequest.class,
      responseType = Modelzooserver.DownloadModelResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.DownloadModelResponse> getDownloadModelMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest, Modelzooserver.DownloadModelResponse> getDownloadModelMethod;
    if ((getDownloadModelMethod = ModelZooServerGrpc.getDownloadModelMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getDownloadModelMethod = ModelZooServerGrpc.getDownloadModelMethod) == null) {
          // SERVER_STREAMING must agree with asyncServerStreamingCall in bindService. Because of
          // this type, the blocking stub exposes the call as an Iterator and the future stub has
          // no method for it.
          ModelZooServerGrpc.getDownloadModelMethod = getDownloadModelMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRequest, Modelzooserver.DownloadModelResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "proto.ModelZooServer", "DownloadModel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.DownloadModelResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("DownloadModel"))
              .build();
        }
      }
    }
    return getDownloadModelMethod;
  }

  /**
   * Cached descriptor for GetModelMeta, a unary RPC that answers a ReleaseModelRequest with a
   * GetModelMetaResponse.
   */
  private static volatile io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.GetModelMetaResponse> getGetModelMetaMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetModelMeta",
      requestType = Modelzooserver.ReleaseModelRequest.class,
      responseType = Modelzooserver.GetModelMetaResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest,
      Modelzooserver.GetModelMetaResponse> getGetModelMetaMethod() {
    io.grpc.MethodDescriptor<Modelzooserver.ReleaseModelRequest, Modelzooserver.GetModelMetaResponse> getGetModelMetaMethod;
    if ((getGetModelMetaMethod = ModelZooServerGrpc.getGetModelMetaMethod) == null) {
      synchronized (ModelZooServerGrpc.class) {
        if ((getGetModelMetaMethod = ModelZooServerGrpc.getGetModelMetaMethod) == null) {
          ModelZooServerGrpc.getGetModelMetaMethod = getGetModelMetaMethod = 
              io.grpc.MethodDescriptor.<Modelzooserver.ReleaseModelRequest, Modelzooserver.GetModelMetaResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "proto.ModelZooServer", "GetModelMeta"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.ReleaseModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Modelzooserver.GetModelMetaResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ModelZooServerMethodDescriptorSupplier("GetModelMeta"))
              .build();
        }
      }
    }
    return getGetModelMetaMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ModelZooServerStub newStub(io.grpc.Channel channel) {
    // Each call wraps the given channel in a fresh stub with default call options. The stub keeps
    // the channel only to start calls on it.
    return new ModelZooServerStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ModelZooServerBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The blocking stub has no method for the two client-streaming RPCs, so ReleaseModelRepo and
    // ReleaseModelFromLocal need the async stub.
    return new ModelZooServerBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ModelZooServerFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub offers only unary RPCs, so it lacks DownloadModel as well as the two
    // client-streaming RPCs.
    return new ModelZooServerFutureStub(channel);
  }

  /**
   * Server side: subclass this, override the RPCs to be served, and register an instance with a
   * server, which calls bindService to get the handlers. Any method not overridden answers with
   * status UNIMPLEMENTED.
   */
  public static abstract class ModelZooServerImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 查询Model Repo
     * </pre>
     */
    public void listModelRepos(Modelzooserver.ListModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ListModelRepoResponse> responseObserver) {
      // Default body: fails the call through the observer with UNIMPLEMENTED, naming this method's
      // full name, instead of leaving the client waiting.
      asyncUnimplementedUnaryCall(getListModelReposMethod(), responseObserver);
    }

    /**
     * <pre>
     * 查询Model
     * </pre>
     */
    public void listModels(Modelzooserver.ListModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ListModelResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getListModelsMethod(), responseObserver);
    }

    /**
     * <pre>
     * release model repo
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Modelzooserver.ReleaseModelRepoRequest> releaseModelRepo(
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      // For client-streaming RPCs, an override must return the observer that will receive the
      // client's messages. The default returns one that has already failed the call with
      // UNIMPLEMENTED.
      return asyncUnimplementedStreamingCall(getReleaseModelRepoMethod(), responseObserver);
    }

    /**
     * <pre>
     * drop model repo
     * </pre>
     */
    public void dropModelRepo(Modelzooserver.ReleaseModelRepoRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getDropModelRepoMethod(), responseObserver);
    }

    /**
     * <pre>
     * release model from local
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Modelzooserver.ReleaseModelLocalRequest> releaseModelFromLocal(
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      // Same contract as releaseModelRepo: an override returns a request observer, and sends one
      // ReleaseResponse through responseObserver before completing it.
      return asyncUnimplementedStreamingCall(getReleaseModelFromLocalMethod(), responseObserver);
    }

    /**
     * <pre>
     * release model
     * </pre>
     */
    public void releaseModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getReleaseModelMethod(), responseObserver);
    }

    /**
     * <pre>
     * drop model
     * </pre>
     */
    public void dropModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getDropModelMethod(), responseObserver);
    }

    /**
     * <pre>
     * download model
     * </pre>
     */
    public void downloadModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.DownloadModelResponse> responseObserver) {
      // The server-streaming default also uses the unary helper, since it only has to fail the
      // call once. An override may call onNext any number of times before onCompleted.
      asyncUnimplementedUnaryCall(getDownloadModelMethod(), responseObserver);
    }

    /**
     * <pre>
     * get model meta
     * </pre>
     */
    public void getModelMeta(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.GetModelMetaResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetModelMetaMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change the routing. Each RPC gets the adapter that matches its
     * descriptor type, and a MethodHandlers whose id leads back to this instance.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Starts from getServiceDescriptor, so the methods added here must be exactly the nine it
      // lists. gRPC's builder rejects a descriptor entry that has no bound method.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getListModelReposMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ListModelRequest,
                Modelzooserver.ListModelRepoResponse>(
                  this, METHODID_LIST_MODEL_REPOS)))
          .addMethod(
            getListModelsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ListModelRequest,
                Modelzooserver.ListModelResponse>(
                  this, METHODID_LIST_MODELS)))
          .addMethod(
            getReleaseModelRepoMethod(),
            asyncClientStreamingCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRepoRequest,
                Modelzooserver.ReleaseResponse>(
                  this, METHODID_RELEASE_MODEL_REPO)))
          .addMethod(
            getDropModelRepoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRepoRequest,
                Modelzooserver.ReleaseResponse>(
                  this, METHODID_DROP_MODEL_REPO)))
          .addMethod(
            getReleaseModelFromLocalMethod(),
            asyncClientStreamingCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelLocalRequest,
                Modelzooserver.ReleaseResponse>(
                  this, METHODID_RELEASE_MODEL_FROM_LOCAL)))
          .addMethod(
            getReleaseModelMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRequest,
                Modelzooserver.ReleaseResponse>(
                  this, METHODID_RELEASE_MODEL)))
          .addMethod(
            getDropModelMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRequest,
                Modelzooserver.ReleaseResponse>(
                  this, METHODID_DROP_MODEL)))
          .addMethod(
            getDownloadModelMethod(),
            asyncServerStreamingCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRequest,
                Modelzooserver.DownloadModelResponse>(
                  this, METHODID_DOWNLOAD_MODEL)))
          .addMethod(
            getGetModelMetaMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Modelzooserver.ReleaseModelRequest,
                Modelzooserver.GetModelMetaResponse>(
                  this, METHODID_GET_MODEL_META)))
          .build();
    }
  }

  /**
   * Async stub: every method returns at once and delivers results through StreamObserver
   * callbacks. It covers every RPC of the service, streaming ones included.
   */
  public static final class ModelZooServerStub extends io.grpc.stub.AbstractStub<ModelZooServerStub> {
    /**
     * Used by newStub. The two-argument constructor is the one build uses.
     */
    private ModelZooServerStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ModelZooServerStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever options change, for example in withDeadlineAfter. It
     * returns a copy on the same channel with the new CallOptions and leaves the original stub
     * unchanged.
     */
    @java.lang.Override
    protected ModelZooServerStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ModelZooServerStub(channel, callOptions);
    }

    /**
     * <pre>
     * 查询Model Repo
     * </pre>
     */
    public void listModelRepos(Modelzooserver.ListModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ListModelRepoResponse> responseObserver) {
      // Opens a new ClientCall for each invocation with this stub's options. The request is sent
      // and the stream half-closed at once, and the reply or error arrives on responseObserver.
      asyncUnaryCall(
          getChannel().newCall(getListModelReposMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 查询Model
     * </pre>
     */
    public void listModels(Modelzooserver.ListModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ListModelResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getListModelsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * release model repo
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Modelzooserver.ReleaseModelRepoRequest> releaseModelRepo(
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      // Returns the observer for outgoing requests. The caller sends each ReleaseModelRepoRequest
      // with onNext and ends the stream with onCompleted. The single ReleaseResponse, or an error,
      // arrives on responseObserver.
      return asyncClientStreamingCall(
          getChannel().newCall(getReleaseModelRepoMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * drop model repo
     * </pre>
     */
    public void dropModelRepo(Modelzooserver.ReleaseModelRepoRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getDropModelRepoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * release model from local
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Modelzooserver.ReleaseModelLocalRequest> releaseModelFromLocal(
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      // Used like releaseModelRepo, with ReleaseModelLocalRequest messages on the outgoing stream.
      return asyncClientStreamingCall(
          getChannel().newCall(getReleaseModelFromLocalMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * release model
     * </pre>
     */
    public void releaseModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getReleaseModelMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * drop model
     * </pre>
     */
    public void dropModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getDropModelMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * download model
     * </pre>
     */
    public void downloadModel(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.DownloadModelResponse> responseObserver) {
      // Sends one request. responseObserver gets onNext for each DownloadModelResponse, then
      // either onCompleted or onError.
      asyncServerStreamingCall(
          getChannel().newCall(getDownloadModelMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get model meta
     * </pre>
     */
    public void getModelMeta(Modelzooserver.ReleaseModelRequest request,
        io.grpc.stub.StreamObserver<Modelzooserver.GetModelMetaResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetModelMetaMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method waits on the calling thread until the call ends. A non-OK status
   * surfaces as a StatusRuntimeException.
   */
  public static final class ModelZooServerBlockingStub extends io.grpc.stub.AbstractStub<ModelZooServerBlockingStub> {
    private ModelZooServerBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ModelZooServerBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ModelZooServerBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Same role as build in the async stub, keeping the blocking style on copies with new
      // options.
      return new ModelZooServerBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 查询Model Repo
     * </pre>
     */
    public Modelzooserver.ListModelRepoResponse listModelRepos(Modelzooserver.ListModelRequest request) {
      // Returns the single response or throws. A deadline set in the call options, if any, bounds
      // the wait.
      return blockingUnaryCall(
          getChannel(), getListModelReposMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 查询Model
     * </pre>
     */
    public Modelzooserver.ListModelResponse listModels(Modelzooserver.ListModelRequest request) {
      return blockingUnaryCall(
          getChannel(), getListModelsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * drop model repo
     * </pre>
     */
    public Modelzooserver.ReleaseResponse dropModelRepo(Modelzooserver.ReleaseModelRepoRequest request) {
      return blockingUnaryCall(
          getChannel(), getDropModelRepoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * release model
     * </pre>
     */
    public Modelzooserver.ReleaseResponse releaseModel(Modelzooserver.ReleaseModelRequest request) {
      return blockingUnaryCall(
          getChannel(), getReleaseModelMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * drop model
     * </pre>
     */
    public Modelzooserver.ReleaseResponse dropModel(Modelzooserver.ReleaseModelRequest request) {
      return blockingUnaryCall(
          getChannel(), getDropModelMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * download model
     * </pre>
     */
    public java.util.Iterator<Modelzooserver.DownloadModelResponse> downloadModel(
        Modelzooserver.ReleaseModelRequest request) {
      // Returns at once with an iterator whose hasNext and next block until the next message or
      // the end of the stream arrives. An error status is thrown from the iterator rather than
      // from this call.
      return blockingServerStreamingCall(
          getChannel(), getDownloadModelMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get model meta
     * </pre>
     */
    public Modelzooserver.GetModelMetaResponse getModelMeta(Modelzooserver.ReleaseModelRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetModelMetaMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method starts a unary call and returns a ListenableFuture that completes
   * with the response or fails with the call's status.
   */
  public static final class ModelZooServerFutureStub extends io.grpc.stub.AbstractStub<ModelZooServerFutureStub> {
    private ModelZooServerFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ModelZooServerFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ModelZooServerFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ModelZooServerFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 查询Model Repo
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.ListModelRepoResponse> listModelRepos(
        Modelzooserver.ListModelRequest request) {
      // Nothing blocks here. The call is already running when the future is returned, and
      // cancelling the future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(getListModelReposMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 查询Model
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.ListModelResponse> listModels(
        Modelzooserver.ListModelRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getListModelsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * drop model repo
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.ReleaseResponse> dropModelRepo(
        Modelzooserver.ReleaseModelRepoRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getDropModelRepoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * release model
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.ReleaseResponse> releaseModel(
        Modelzooserver.ReleaseModelRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getReleaseModelMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * drop model
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.ReleaseResponse> dropModel(
        Modelzooserver.ReleaseModelRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getDropModelMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get model meta
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Modelzooserver.GetModelMetaResponse> getModelMeta(
        Modelzooserver.ReleaseModelRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetModelMetaMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids route server calls inside MethodHandlers. Ids 0 to 6 are the unary and
   * server-streaming RPCs, handled by the invoke that takes a request; 7 and 8 are the
   * client-streaming RPCs, handled by the invoke that takes only an observer. A new RPC needs a
   * unique id and a case in the matching invoke.
   */
  private static final int METHODID_LIST_MODEL_REPOS = 0;
  private static final int METHODID_LIST_MODELS = 1;
  private static final int METHODID_DROP_MODEL_REPO = 2;
  private static final int METHODID_RELEASE_MODEL = 3;
  private static final int METHODID_DROP_MODEL = 4;
  private static final int METHODID_DOWNLOAD_MODEL = 5;
  private static final int METHODID_GET_MODEL_META = 6;
  private static final int METHODID_RELEASE_MODEL_REPO = 7;
  private static final int METHODID_RELEASE_MODEL_FROM_LOCAL = 8;

  /**
   * Adapts gRPC's ServerCalls method interfaces to ModelZooServerImplBase. It implements all four
   * interfaces so one class can be handed to whichever adapter bindService uses, and methodId
   * picks the target method.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation every call is forwarded to. bindService creates one handler per bound
     * RPC, all sharing this same instance.
     */
    private final ModelZooServerImplBase serviceImpl;
    /**
     * Fixed at construction. It selects the case in whichever invoke the adapter calls.
     */
    private final int methodId;

    MethodHandlers(ModelZooServerImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Reached through asyncUnaryCall and asyncServerStreamingCall, both of which pass the single
     * request. The unchecked casts hold only because bindService pairs each id with a descriptor
     * of matching message types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Example: a DownloadModel call carries METHODID_DOWNLOAD_MODEL, which is 5. The request is
      // cast to ReleaseModelRequest and passed to downloadModel, with the observer cast to carry
      // DownloadModelResponse.
      switch (methodId) {
        case METHODID_LIST_MODEL_REPOS:
          serviceImpl.listModelRepos((Modelzooserver.ListModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.ListModelRepoResponse>) responseObserver);
          break;
        case METHODID_LIST_MODELS:
          serviceImpl.listModels((Modelzooserver.ListModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.ListModelResponse>) responseObserver);
          break;
        case METHODID_DROP_MODEL_REPO:
          serviceImpl.dropModelRepo((Modelzooserver.ReleaseModelRepoRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse>) responseObserver);
          break;
        case METHODID_RELEASE_MODEL:
          serviceImpl.releaseModel((Modelzooserver.ReleaseModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse>) responseObserver);
          break;
        case METHODID_DROP_MODEL:
          serviceImpl.dropModel((Modelzooserver.ReleaseModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse>) responseObserver);
          break;
        case METHODID_DOWNLOAD_MODEL:
          serviceImpl.downloadModel((Modelzooserver.ReleaseModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.DownloadModelResponse>) responseObserver);
          break;
        case METHODID_GET_MODEL_META:
          serviceImpl.getModelMeta((Modelzooserver.ReleaseModelRequest) request,
              (io.grpc.stub.StreamObserver<Modelzooserver.GetModelMetaResponse>) responseObserver);
          break;
        // Reached when an id is bound under the wrong adapter, such as a client-streaming id under
        // asyncUnaryCall. That is a wiring error in this class, not a client error, so it throws
        // instead of returning a status.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Reached through asyncClientStreamingCall. It returns the implementation's request observer,
     * cast back to the generic Req type expected by the adapter.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_RELEASE_MODEL_REPO:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.releaseModelRepo(
              (io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse>) responseObserver);
        case METHODID_RELEASE_MODEL_FROM_LOCAL:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.releaseModelFromLocal(
              (io.grpc.stub.StreamObserver<Modelzooserver.ReleaseResponse>) responseObserver);
        // Any id from 0 to 6 bound as client-streaming ends up here.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Links the service to its protobuf schema. The file descriptor comes from Modelzooserver, and
   * the service is found there by its simple name.
   */
  private static abstract class ModelZooServerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ModelZooServerBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Modelzooserver.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName takes the unqualified name "ModelZooServer", not SERVICE_NAME. It is
      // looked up on every call rather than cached.
      return getFileDescriptor().findServiceByName("ModelZooServer");
    }
  }

  /**
   * Attached to the whole service descriptor. It adds nothing to the base class; it is a separate
   * type from the per-method supplier.
   */
  private static final class ModelZooServerFileDescriptorSupplier
      extends ModelZooServerBaseDescriptorSupplier {
    ModelZooServerFileDescriptorSupplier() {}
  }

  /**
   * Given to each MethodDescriptor builder. It resolves the proto method by name only when asked.
   */
  private static final class ModelZooServerMethodDescriptorSupplier
      extends ModelZooServerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The bare RPC name, such as "DropModel". It matches the second argument of
     * generateFullMethodName in the getter that creates this supplier.
     */
    private final String methodName;

    ModelZooServerMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the service first, then the method. protobuf returns null for a name the schema
      // does not declare, so each getter's string must match the proto exactly.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, built once under the class lock like the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked locking as the method getters. Calling those getters inside the
   * synchronized block cannot deadlock: they take the same monitor, and Java monitors are
   * reentrant for the thread that holds them.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ModelZooServerGrpc.class) {
        // Rereads under the lock, since another thread may have finished building while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // Lists all nine method descriptors. gRPC's builder rejects a method whose full name
          // belongs to another service, or a name listed twice, so SERVICE_NAME and the getters'
          // literals must stay in step.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ModelZooServerFileDescriptorSupplier())
              .addMethod(getListModelReposMethod())
              .addMethod(getListModelsMethod())
              .addMethod(getReleaseModelRepoMethod())
              .addMethod(getDropModelRepoMethod())
              .addMethod(getReleaseModelFromLocalMethod())
              .addMethod(getReleaseModelMethod())
              .addMethod(getDropModelMethod())
              .addMethod(getDownloadModelMethod())
              .addMethod(getGetModelMetaMethod())
              .build();
        }
      }
    }
    // Returns the local, so callers get the instance seen or built here without another volatile
    // read.
    return result;
  }
}
